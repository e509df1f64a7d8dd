package com.renlelio.android.pdp.data.network.dto

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Holds a single rating number read from the JSON key "value".
 */
data class OverallRatingDTO(
    @JsonField("value")
    val value: Double
)
