/*
 * Describes one rating scale: an integer range from minValue to maxValue with end labels, and a
 * value with its own label, all parsed by Gson.
 */
package com.renlelio.android.pdp.domain.model.component_data.fit_rating_review

import com.google.gson.annotations.SerializedName

data class OverallRating(
    @SerializedName("maxLabel")
    val maxLabel: String,
    @SerializedName("maxValue")
    val maxValue: Int,
    @SerializedName("valueLabel")
    val valueLabel: String,
    @SerializedName("minValue")
    val minValue: Int,
    @SerializedName("value")
    val value: Float,
    @SerializedName("name")
    val name: String,
    @SerializedName("minLabel")
    val minLabel: String,
)
