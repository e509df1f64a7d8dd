package com.renlelio.android.trade_in.data.network.models

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Either list may be null, which is distinct from an empty list.
 */
data class SearchDeviceResponse(
    @JsonField("questions")
    val questions: List<Question>?,
    @JsonField("results")
    val results: List<DeviceResult>?,
)
