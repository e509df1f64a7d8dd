package com.renlelio.android.trade_in.data.network.models

import com.google.gson.annotations.SerializedName as JsonField

/**
 * paymentAmount is a String like maxPaymentAmount, not a numeric type.
 */
data class TradeInOption(
    @JsonField("title") val title: String?,
    @JsonField("paymentType") val paymentType: String?,
    @JsonField("paymentLabel") val paymentLabel: String?,
    @JsonField("paymentAmount") val paymentAmount: String?,
    @JsonField("tooltip") val tooltip: String?,
)
