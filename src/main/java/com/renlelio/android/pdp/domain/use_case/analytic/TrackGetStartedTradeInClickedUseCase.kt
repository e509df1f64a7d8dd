/*
 * Records a notification tracking event for one product, running it on the injected I/O
 * dispatcher.
 */
package com.renlelio.android.pdp.domain.use_case.analytic

import app.dispatcher.DispatcherProvider
import kotlinx.coroutines.withContext
import app.analytics8.AnalyticsTracker

class TrackGetStartedTradeInClickedUseCase(
    private val dispatcherContract: DispatcherProvider,
    private val pdpTracker: AnalyticsTracker
){
    suspend operator fun invoke(productId: String) {
        // If the calling coroutine is cancelled, this wait is cancelled too.
        withContext(dispatcherContract.ioDispatcher) {
            pdpTracker.trackNotification(productId)
        }
    }
}
