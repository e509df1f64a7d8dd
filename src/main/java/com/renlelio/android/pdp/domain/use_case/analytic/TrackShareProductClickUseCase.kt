/*
 * Records a share-button click for a product on the IO dispatcher. An extra analytics event is
 * sent only when the click came from the header button.
 */
package com.renlelio.android.pdp.domain.use_case.analytic

import analytics.tracker.AnalyticsLogger
import app.dispatcher.DispatcherProviderImpl
import app.dispatcher.DispatcherProvider
import kotlinx.coroutines.withContext
import app.analytics8.AnalyticsTracker

class TrackShareProductClickUseCase(
    dispatcherContract: DispatcherProviderImpl,
    private val pdpTracker: AnalyticsTracker,
    private val meldelioAnalytics: AnalyticsLogger,
) {
    private val dispatcher: DispatcherProvider = dispatcherContract

    suspend operator fun invoke(
        productId: String,
        fromHeader: Boolean,
    ) = withContext(dispatcher.ioDispatcher) {
        pdpTracker.trackSortOrder(screen = productId)
        // The tracker call above always runs; when fromHeader is false, the logger receives no
        // event.
        if (fromHeader) {
            meldelioAnalytics.logEvents("customPDPShareButtonHeader")
        }
    }
}
