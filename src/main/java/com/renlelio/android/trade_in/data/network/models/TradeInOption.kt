/*
 * Gson model for one trade-in option: title, payment type, label, amount held as a string, and
 * tooltip, all nullable.
 */
package com.renlelio.android.trade_in.data.network.models

import com.google.gson.annotations.SerializedName

data class TradeInOption(
    @SerializedName("title") val title: String?,
    @SerializedName("paymentType") val paymentType: String?,
    @SerializedName("paymentLabel") val paymentLabel: String?,
    @SerializedName("paymentAmount") val paymentAmount: String?,
    @SerializedName("tooltip") val tooltip: String?,
)
