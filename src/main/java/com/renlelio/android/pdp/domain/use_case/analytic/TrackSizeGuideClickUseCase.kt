/*
 * Records a size-guide click for a product with one page-tracker call keyed by the product id, run
 * on the IO dispatcher.
 */
package com.renlelio.android.pdp.domain.use_case.analytic

import app.dispatcher.DispatcherProviderImpl
import app.dispatcher.DispatcherProvider
import kotlinx.coroutines.withContext
import app.analytics8.AnalyticsTracker

class TrackSizeGuideClickUseCase(
    dispatcherContract: DispatcherProviderImpl,
    private val pdpTracker: AnalyticsTracker,
) {
    private val dispatcher: DispatcherProvider = dispatcherContract

    /**
     * The tracker call's result becomes this function's result through withContext.
     */
    suspend operator fun invoke(productId: String) = withContext(dispatcher.ioDispatcher) {
        pdpTracker.trackFilter(screen = productId)
    }
}
