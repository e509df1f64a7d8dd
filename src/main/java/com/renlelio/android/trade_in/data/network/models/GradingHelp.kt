package com.renlelio.android.trade_in.data.network.models

import json.JsonField

/**
 * heading and points may each be null independently.
 */
data class GradingHelp(
    @JsonField("heading")
    val heading: String?,
    @JsonField("points")
    val points: List<String>?,
)
