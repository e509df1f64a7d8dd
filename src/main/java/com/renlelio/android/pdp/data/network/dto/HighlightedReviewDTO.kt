/*
 * Gson target for a single review, with its rating in a nested object.
 */
package com.renlelio.android.pdp.data.network.dto

import com.google.gson.annotations.SerializedName

data class HighlightedReviewDTO(
    @field:SerializedName("userName") val userName: String,
    @field:SerializedName("reviewTitle") val reviewTitle: String,
    @field:SerializedName("date") val date: Long,
    @field:SerializedName("location") val location: String,
    @field:SerializedName("reviewCopy") val reviewCopy: String,
    @field:SerializedName("overallRating") val overallRating: OverallRatingDTO
)
