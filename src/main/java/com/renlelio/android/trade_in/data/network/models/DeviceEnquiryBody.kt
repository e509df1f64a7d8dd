package com.renlelio.android.trade_in.data.network.models

import com.google.gson.annotations.SerializedName as JsonField

/**
 * deviceId is written under the key "deviceID", so the property and key differ in case.
 */
data class DeviceEnquiryBody(@JsonField("deviceID")
    val deviceId: String,
    @JsonField("conditions")
    val conditions: List<DeviceCondition>,)
