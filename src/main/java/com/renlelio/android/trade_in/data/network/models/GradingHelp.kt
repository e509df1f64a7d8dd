package com.renlelio.android.trade_in.data.network.models

import com.google.gson.annotations.SerializedName as JsonField

/**
 * heading and points may each be null independently.
 */
data class GradingHelp(
    @JsonField("heading")
    val heading: String?,
    @JsonField("points")
    val points: List<String>?,
)
