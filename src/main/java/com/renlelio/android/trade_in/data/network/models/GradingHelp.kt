/*
 * Gson model for a help heading and its points; either may be null.
 */
package com.renlelio.android.trade_in.data.network.models

import com.google.gson.annotations.SerializedName

data class GradingHelp(
    @SerializedName("heading")
    val heading: String?,
    @SerializedName("points")
    val points: List<String>?,
)
