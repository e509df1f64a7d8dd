/*
 * Reports one product id through the tracker's error event on the injected I/O dispatcher.
 */
package com.renlelio.android.pdp.domain.use_case.analytic

import app.dispatcher.DispatcherProvider
import kotlinx.coroutines.withContext
import app.analytics8.AnalyticsTracker

class TrackFennoTiaClickUseCase(
    private val dispatcherContract: DispatcherProvider,
    private val pdpTracker: AnalyticsTracker
) {
    /**
     * The operator invoke lets callers run this as useCase(productId).
     */
    suspend operator fun invoke(productId: String) {
        withContext(dispatcherContract.ioDispatcher) {
            pdpTracker.trackError(productId)
        }
    }
}
