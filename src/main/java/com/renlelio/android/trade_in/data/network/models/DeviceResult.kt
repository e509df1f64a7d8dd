/*
 * Gson model for one device search result: ID, name, maximum payment held as a string, and
 * question IDs.
 */
package com.renlelio.android.trade_in.data.network.models

import com.google.gson.annotations.SerializedName

data class DeviceResult(
    @SerializedName("deviceID") val deviceID: String?,
    @SerializedName("maxPaymentAmount") val maxPaymentAmount: String?,
    @SerializedName("questionIDs") val questionIDs: List<String>?,
    @SerializedName("deviceName") val deviceName: String?,
)
