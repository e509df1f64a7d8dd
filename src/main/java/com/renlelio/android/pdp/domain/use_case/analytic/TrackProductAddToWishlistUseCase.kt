/*
 * Passes product, SKU and optional sponsored advert ids to the tracker's trackSelection on the
 * provider's ioDispatcher, suspending the caller until the call returns.
 */
package com.renlelio.android.pdp.domain.use_case.analytic

import app.analytics8.AnalyticsTracker
import app.dispatcher.DispatcherProvider
import kotlinx.coroutines.withContext

class TrackProductAddToWishlistUseCase(
    dispatcherContract: DispatcherProvider,
    private val pdpTracker: AnalyticsTracker
) {
    private val dispatcher: DispatcherProvider = dispatcherContract

    /**
     * sponsoredProductAdvertId may be null and is forwarded unchanged, as are the other ids.
     */
    suspend operator fun invoke(productId: String, skuId: String, sponsoredProductAdvertId: String?) =
        withContext(dispatcher.ioDispatcher) {
            pdpTracker.trackSelection(
                productId = productId,
                skuId = skuId,
                sponsoredProductAdvertId = sponsoredProductAdvertId,
            )
        }
}
