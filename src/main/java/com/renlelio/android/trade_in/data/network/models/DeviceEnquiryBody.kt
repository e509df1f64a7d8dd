/*
 * Gson request body sending a device ID with its list of condition answers.
 */
package com.renlelio.android.trade_in.data.network.models

import com.google.gson.annotations.SerializedName

data class DeviceEnquiryBody(@SerializedName("deviceID")
    val deviceId: String,
    @SerializedName("conditions")
    val conditions: List<DeviceCondition>,)
