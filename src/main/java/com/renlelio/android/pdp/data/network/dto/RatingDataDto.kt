/*
 * Carries a rating summary that Gson parses: the average score, the component title and the review
 * count as an Int.
 */
package com.renlelio.android.pdp.data.network.dto

import com.google.gson.annotations.SerializedName

data class RatingDataDto(
    @SerializedName("averageRating")
    val averageRating: Double,
    @SerializedName("componentTitle")
    val componentTitle: String,
    @SerializedName("numberOfReviews")
    val numberOfReviews: Int
)
