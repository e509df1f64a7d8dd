/*
 * Records a completed share for a product with one page-tracker call keyed by the product id,
 * switched onto the IO dispatcher.
 */
package com.renlelio.android.pdp.domain.use_case.analytic

import app.dispatcher.DispatcherProviderImpl
import app.dispatcher.DispatcherProvider
import kotlinx.coroutines.withContext
import app.analytics8.AnalyticsTracker

class TrackShareProductCompleteUseCase(
    dispatcherContract: DispatcherProviderImpl,
    private val pdpTracker: AnalyticsTracker,
) {
    private val dispatcher: DispatcherProvider = dispatcherContract

    /**
     * Callers suspend until the tracker call returns.
     */
    suspend operator fun invoke(productId: String) = withContext(dispatcher.ioDispatcher) {
        pdpTracker.trackDeeplink(screen = productId)
    }
}
