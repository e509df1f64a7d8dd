/*
 * Holds a product's average rating, review count and component title as a layout item, with no
 * Gson key annotations.
 */
package com.renlelio.android.pdp.domain.model.component_data.highlightedRatingReview

import com.renlelio.android.pdp.domain.model.base.LayoutItem

data class HighlightedRatingReview(
    override val dataType: String,
    override val viewType: String,
    val productId: String,
    val averageRating: Double,
    val componentTitle: String,
    val numberOfReviews: Int,
) : LayoutItem
