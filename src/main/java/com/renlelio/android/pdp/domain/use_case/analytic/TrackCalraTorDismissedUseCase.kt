/*
 * Records a dismissal for a product on the IO dispatcher. It makes one page-tracker call keyed by
 * the product id, then sends one named event to the analytics logger.
 */
package com.renlelio.android.pdp.domain.use_case.analytic

import analytics.tracker.AnalyticsLogger
import app.dispatcher.DispatcherProviderImpl
import app.dispatcher.DispatcherProvider
import kotlinx.coroutines.withContext
import app.analytics8.AnalyticsTracker

class TrackCalraTorDismissedUseCase(
    dispatcherContract: DispatcherProviderImpl,
    private val pdpTracker: AnalyticsTracker,
    private val meldelioAnalytics: AnalyticsLogger,
) {
    private val dispatcher: DispatcherProvider = dispatcherContract

    /**
     * The caller suspends until both calls have returned, and they run in the order written.
     */
    suspend operator fun invoke(productId: String) = withContext(dispatcher.ioDispatcher) {
        pdpTracker.trackTab(screen = productId)
        meldelioAnalytics.logEvents("customDismissCalraTor")
    }
}
