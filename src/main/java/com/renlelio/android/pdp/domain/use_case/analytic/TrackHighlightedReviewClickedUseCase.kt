/*
 * Reports a click on a highlighted review through one of two analytics sinks, on the injected I/O
 * dispatcher. Without a review, the tracker's banner event fires and reviewType is ignored. With a
 * review, the logger gets a named event chosen by reviewType.
 */
package com.renlelio.android.pdp.domain.use_case.analytic

import analytics.tracker.AnalyticsLogger
import app.dispatcher.DispatcherProvider
import kotlinx.coroutines.withContext
import app.analytics8.AnalyticsTracker

class TrackHighlightedReviewClickedUseCase(
    private val dispatcherContract: DispatcherProvider,
    private val pdpTracker: AnalyticsTracker,
    private val meldelioAnalytics: AnalyticsLogger
) {
    /**
     * Selects which logger event name is sent; it matters only when the highlighted review has a
     * review.
     */
    enum class HighlightedReviewType {
        VIEW_ALL_REVIEWS, RATING_SUMMARY_REVIEWS
    }

    suspend operator fun invoke(
        productId: String,
        isHighlightedReviewWithReview: Boolean,
        reviewType: HighlightedReviewType
    ) {
        withContext(dispatcherContract.ioDispatcher) {
            if (!isHighlightedReviewWithReview) {
                pdpTracker.trackBanner(productId)
            } else {
                when (reviewType) {
                    HighlightedReviewType.VIEW_ALL_REVIEWS -> {
                        meldelioAnalytics.logEvents("customPDPHighlightedReviewClick")
                    }
                    HighlightedReviewType.RATING_SUMMARY_REVIEWS -> {
                        meldelioAnalytics.logEvents("customPDPStarSummaryReviewsTopClick")
                    }
                }
            }
        }
    }
}
