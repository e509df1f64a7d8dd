/*
 * Sends a store-locator tracking event that carries both a product id and a SKU id, on the
 * injected I/O dispatcher.
 */
package com.renlelio.android.pdp.domain.use_case.analytic

import app.dispatcher.DispatcherProvider
import kotlinx.coroutines.withContext
import app.analytics8.AnalyticsTracker

class TrackFlixMediaClickUseCase(
    private val dispatcherContract: DispatcherProvider,
    private val pdpTracker: AnalyticsTracker
) {

    suspend operator fun invoke(productId: String, skuId: String) {
        withContext(dispatcherContract.ioDispatcher) {
            // Both ids are Strings, so swapped arguments still compile; keep productId first.
            pdpTracker.trackStoreLocator(productId, skuId)
        }
    }
}
