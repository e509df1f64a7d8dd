package com.renlelio.android.trade_in.data.network.models

import com.google.gson.annotations.SerializedName as JsonField

/**
 * maxPaymentAmount is a String, not a number, so parse it before any arithmetic.
 */
data class DeviceResult(
    @JsonField("deviceID") val deviceID: String?,
    @JsonField("maxPaymentAmount") val maxPaymentAmount: String?,
    @JsonField("questionIDs") val questionIDs: List<String>?,
    @JsonField("deviceName") val deviceName: String?,
)
