/*
 * Reports a rating summary reviews click as a highlighted review event, with the tracking product
 * id and the current isAddingToWishlist flag.
 */
package com.renlelio.android.pdp.presentation

import com.renlelio.android.pdp.domain.use_case.analytic.TrackHighlightedReviewClickedUseCase

internal class WhenStarSummaryReviewsClickedLambda(private val model: PDPViewModel) {

    suspend operator fun invoke() {
        model.trackHighlightedReviewClickedUseCase(
            model.trackingProductId,
            model.isAddingToWishlist,
            TrackHighlightedReviewClickedUseCase.HighlightedReviewType.RATING_SUMMARY_REVIEWS,
        )
    }
}
