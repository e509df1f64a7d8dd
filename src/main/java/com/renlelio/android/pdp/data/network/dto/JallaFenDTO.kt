package com.renlelio.android.pdp.data.network.dto

import com.google.gson.annotations.SerializedName as JsonField

/**
 * dataType and viewType are read from JSON, not fixed in code.
 */
data class JallaFenDTO(
    @field:JsonField("dataType") val dataType: String,
    @field:JsonField("viewType") val viewType: String,
    @field:JsonField("title") val title: String,
    @field:JsonField("productId") val productId: String,
    @field:JsonField("highlightedReview") val highlightedReviewDTO: HighlightedReviewDTO
)
