/*
 * Forwards a product id and product type to the tracker's trackPromotion on the provider's
 * ioDispatcher, suspending until it returns.
 */
package com.renlelio.android.pdp.domain.use_case.analytic

import app.analytics8.AnalyticsTracker
import app.dispatcher.DispatcherProvider
import kotlinx.coroutines.withContext

class TrackOpenWebUrlUseCase(
    dispatcherContract: DispatcherProvider,
    private val pdpTracker: AnalyticsTracker
) {
    private val dispatcher: DispatcherProvider = dispatcherContract

    /**
     * Both arguments pass through unchanged and the tracker call's result is returned.
     */
    suspend operator fun invoke(productId: String, productType: String) =
        withContext(dispatcher.ioDispatcher) {
            pdpTracker.trackPromotion(
                productId = productId,
                productType = productType
            )
        }
}
