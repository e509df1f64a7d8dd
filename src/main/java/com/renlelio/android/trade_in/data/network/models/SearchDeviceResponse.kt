package com.renlelio.android.trade_in.data.network.models

import json.JsonField

/**
 * Either list may be null, which is distinct from an empty list.
 */
data class SearchDeviceResponse(
    @JsonField("questions")
    val questions: List<Question>?,
    @JsonField("results")
    val results: List<DeviceResult>?,
)
