/*
 * Gson target for a titled block tied to one product, carrying the review nested below it as its
 * own DTO.
 */
package com.renlelio.android.pdp.data.network.dto

import com.google.gson.annotations.SerializedName

data class JallaFenDTO(
    @field:SerializedName("dataType") val dataType: String,
    @field:SerializedName("viewType") val viewType: String,
    @field:SerializedName("title") val title: String,
    @field:SerializedName("productId") val productId: String,
    @field:SerializedName("highlightedReview") val highlightedReviewDTO: HighlightedReviewDTO
)
