/*
 * Records a tracker video event for one product on the injected I/O dispatcher.
 */
package com.renlelio.android.pdp.domain.use_case.analytic

import app.dispatcher.DispatcherProvider
import kotlinx.coroutines.withContext
import app.analytics8.AnalyticsTracker

class TrackCreditOptionsDetailOpenUseCase(
    private val dispatcherContract: DispatcherProvider,
    private val pdpTracker: AnalyticsTracker
) {

    /**
     * The product id goes to the tracker as given, and the call returns only after tracking
     * finishes.
     */
    suspend operator fun invoke(productId: String) {
        withContext(dispatcherContract.ioDispatcher) {
            pdpTracker.trackVideo(productId)
        }
    }
}
