package com.renlelio.android.pdp.data.network.dto

import com.google.gson.annotations.SerializedName as JsonField

data class HighlightedReviewDTO(
    @field:JsonField("userName") val userName: String,
    @field:JsonField("reviewTitle") val reviewTitle: String,
    @field:JsonField("date") val date: Long,
    @field:JsonField("location") val location: String,
    @field:JsonField("reviewCopy") val reviewCopy: String,
    @field:JsonField("overallRating") val overallRating: OverallRatingDTO
)
