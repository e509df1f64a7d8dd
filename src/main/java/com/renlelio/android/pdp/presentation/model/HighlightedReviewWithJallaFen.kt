/*
 * Pairs a JallaFen with a highlighted rating review for the presentation layer. Either part may be
 * null independently.
 */
package com.renlelio.android.pdp.presentation.model

import com.renlelio.android.pdp.domain.model.component_data.jallafen.JallaFen
import com.renlelio.android.pdp.domain.model.component_data.highlightedRatingReview.HighlightedRatingReview

data class HighlightedReviewWithJallaFen(
    val jallaFen: JallaFen?,
    val highlightedRatingReview: HighlightedRatingReview?
)
