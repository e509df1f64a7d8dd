/*
 * Records the analytics event for opening the reviews screen, choosing between a plain
 * ratings-and-reviews click and a highlighted-review click based on the constructor flag.
 */
package com.renlelio.android.pdp.presentation

import com.renlelio.android.pdp.domain.use_case.analytic.TrackHighlightedReviewClickedUseCase

internal class GoToReviewsFragmentAction(
    private val isHighlightedReview: Boolean,
    private val model: PDPViewModel,
) {
    internal suspend operator fun invoke() = with(model) {
        if (!isHighlightedReview) {
            trackProductRatingsAndReviewsClickUseCase(trackingProductId)
        } else {
            // In the highlighted case the review type is always VIEW_ALL_REVIEWS, and both
            // branches report the model's trackingProductId.
            trackHighlightedReviewClickedUseCase(
                productId = trackingProductId,
                isHighlightedReviewWithReview = isAddingToWishlist,
                reviewType = TrackHighlightedReviewClickedUseCase.HighlightedReviewType.VIEW_ALL_REVIEWS
            )
        }
    }
}
