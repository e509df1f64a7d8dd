/*
 * Sends a category tracking event for one product, switching to the injected I/O dispatcher first.
 */
package com.renlelio.android.pdp.domain.use_case.analytic

import app.dispatcher.DispatcherProvider
import kotlinx.coroutines.withContext
import app.analytics8.AnalyticsTracker

class TrackCreditOptionsFirstVisibleUseCase(
    private val dispatcherContract: DispatcherProvider,
    private val pdpTracker: AnalyticsTracker
) {

    suspend operator fun invoke(productId: String) {
        // Any exception thrown by the tracker comes out of withContext to the caller.
        withContext(dispatcherContract.ioDispatcher) {
            pdpTracker.trackCategory(productId)
        }
    }
}
