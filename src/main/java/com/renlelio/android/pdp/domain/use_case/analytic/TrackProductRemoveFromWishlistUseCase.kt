/*
 * Passes the product ID and SKU ID, unchanged and in that order, to the tracker's trackEvent call,
 * running it on the provider's IO dispatcher.
 */
package com.renlelio.android.pdp.domain.use_case.analytic

import app.analytics8.AnalyticsTracker
import app.dispatcher.DispatcherProvider
import kotlinx.coroutines.withContext

class TrackProductRemoveFromWishlistUseCase(
    private val dispatcherContract: DispatcherProvider,
    private val pdpTracker: AnalyticsTracker
) {
    suspend operator fun invoke(productId: String, skuId: String) =
        withContext(dispatcherContract.ioDispatcher) {
            pdpTracker.trackEvent(productId, skuId)
        }
}
