/*
 * Sends one analytics event for a highlighted rating review on the provider's ioDispatcher,
 * choosing a tracker method by size and skipping null reviews.
 */
package com.renlelio.android.pdp.domain.use_case.analytic

import app.analytics8.AnalyticsTracker
import app.dispatcher.DispatcherProvider
import com.renlelio.android.pdp.domain.model.component_data.highlightedRatingReview.HighlightedRatingReview
import kotlinx.coroutines.withContext

class TrackHighlightedReviewUseCase(
    dispatcherContract: DispatcherProvider,
    private val pdpTracker: AnalyticsTracker
) {
    private val dispatcher: DispatcherProvider = dispatcherContract

    /**
     * Suspends until the tracker returns and yields that call's result, or null when the review is
     * null.
     */
    suspend operator fun invoke(highlightedRatingReview: HighlightedRatingReview?, isSmallHighlightedReview: Boolean) =
        withContext(dispatcher.ioDispatcher) {
            if (highlightedRatingReview != null) {
                // Only the small variant passes productId, going to trackPrice; the other calls
                // trackRating with rating and review count alone.
                if (isSmallHighlightedReview) {
                    pdpTracker.trackPrice(
                        rating = highlightedRatingReview.averageRating,
                        numberOfReviews = highlightedRatingReview.numberOfReviews,
                        productId = highlightedRatingReview.productId
                    )
                } else {
                    pdpTracker.trackRating(
                        rating = highlightedRatingReview.averageRating,
                        numberOfReviews = highlightedRatingReview.numberOfReviews
                    )
                }
            } else {
                null
            }
        }
}
