package com.renlelio.android.pdp.data.network.dto

import com.google.gson.annotations.SerializedName as JsonField

/**
 * The average is a Double and the review count an Int, both non-null.
 */
data class RatingDataDto(
    @JsonField("averageRating")
    val averageRating: Double,
    @JsonField("componentTitle")
    val componentTitle: String,
    @JsonField("numberOfReviews")
    val numberOfReviews: Int
)
