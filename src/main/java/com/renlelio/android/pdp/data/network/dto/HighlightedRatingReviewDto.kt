package com.renlelio.android.pdp.data.network.dto

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Type fields come from JSON; ratingData is declared non-null.
 */
data class HighlightedRatingReviewDto(
    @field:JsonField("dataType") val dataType: String,
    @field:JsonField("viewType") val viewType: String,
    @field:JsonField("productId") val productId: String,
    @field:JsonField("ratingData") val ratingData: RatingDataDto
)
