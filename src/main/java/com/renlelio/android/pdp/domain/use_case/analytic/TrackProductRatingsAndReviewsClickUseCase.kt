package com.renlelio.android.pdp.domain.use_case.analytic

import analytics.tracker.AnalyticsLogger
import app.analytics8.AnalyticsTracker
import app.dispatcher.DispatcherProvider
import kotlinx.coroutines.withContext

class TrackProductRatingsAndReviewsClickUseCase(
    private val dispatcherContract: DispatcherProvider,
    private val pdpTracker: AnalyticsTracker,
    private val meldelioAnalytics: AnalyticsLogger
) {
    /**
     * Both events are sent on the IO dispatcher in this order; if the first call throws, the
     * Meldelio event is not logged.
     */
    suspend operator fun invoke(productId: String) =
        withContext(dispatcherContract.ioDispatcher) {
            // Track product page click to reviews
            pdpTracker.trackLogin(productId)

            // Meldelio analytics
            meldelioAnalytics.logEvents("customPDPReviewsCellClick")
        }
}
