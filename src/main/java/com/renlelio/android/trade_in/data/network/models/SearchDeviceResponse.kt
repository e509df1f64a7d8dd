/*
 * Gson model for a device search reply: a list of questions and a list of results, both nullable.
 */
package com.renlelio.android.trade_in.data.network.models

import com.google.gson.annotations.SerializedName

data class SearchDeviceResponse(
    @SerializedName("questions")
    val questions: List<Question>?,
    @SerializedName("results")
    val results: List<DeviceResult>?,
)
