package com.renlelio.android.pdp.domain.model.component_data.fit_rating_review

import com.google.gson.annotations.SerializedName as JsonField

/**
 * value is a Float, unlike the Int bounds; nothing here keeps it within minValue..maxValue.
 */
data class OverallRating(
    @JsonField("maxLabel")
    val maxLabel: String,
    @JsonField("maxValue")
    val maxValue: Int,
    @JsonField("valueLabel")
    val valueLabel: String,
    @JsonField("minValue")
    val minValue: Int,
    @JsonField("value")
    val value: Float,
    @JsonField("name")
    val name: String,
    @JsonField("minLabel")
    val minLabel: String,
)
