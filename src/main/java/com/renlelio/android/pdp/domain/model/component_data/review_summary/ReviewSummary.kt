/*
 * Gson maps a JSON review-summary component onto this model, which carries the display text for
 * the review count, the product ID and the average rating. It also supplies dataType and viewType
 * for LayoutItem. Only numberOfReviews is not read from JSON; it is derived from the count text.
 */
package com.renlelio.android.pdp.domain.model.component_data.review_summary

import com.google.gson.annotations.SerializedName
import app.util2.parseDigits
import com.renlelio.android.pdp.domain.model.base.LayoutItem

/**
 *
 * "reviewsCountText": "Based on 14 Reviews",
 * "productId": "237114601",
 * "averageRating": 4,
 * "dataType": "LIST",
 * "viewType": "reviewSummary"
 *
 */

data class ReviewSummary(
    @SerializedName("reviewsCountText")
    val reviewsCountText: String,
    @SerializedName("productId")
    val productId: String,
    @SerializedName("averageRating")
    val averageRating: Double,
    @SerializedName("dataType")
    override val dataType: String,
    @SerializedName("viewType")
    override val viewType: String
) : LayoutItem {
    /**
     * This is a getter with no backing field, so Gson never sets it. It calls parseDigits on
     * reviewsCountText again on every read.
     */
    val numberOfReviews: Int get() = reviewsCountText.parseDigits()
}
