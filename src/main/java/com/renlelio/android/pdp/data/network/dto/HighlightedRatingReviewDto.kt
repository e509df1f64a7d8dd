/*
 * Gson target for a rating block; the layout tags arrive in the payload rather than being fixed in
 * code.
 */
package com.renlelio.android.pdp.data.network.dto

import com.google.gson.annotations.SerializedName

data class HighlightedRatingReviewDto(
    @field:SerializedName("dataType") val dataType: String,
    @field:SerializedName("viewType") val viewType: String,
    @field:SerializedName("productId") val productId: String,
    @field:SerializedName("ratingData") val ratingData: RatingDataDto
)
