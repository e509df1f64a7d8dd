/*
 * Passes the product ID unchanged to the tracker's trackGallery call, running it inside
 * withContext on the provider's IO dispatcher and returning its result.
 */
package com.renlelio.android.pdp.domain.use_case.analytic

import app.analytics8.AnalyticsTracker
import app.dispatcher.DispatcherProvider
import kotlinx.coroutines.withContext

class TrackProductCheckInStoreStockClickedUseCase(
    private val dispatcherContract: DispatcherProvider,
    private val pdpTracker: AnalyticsTracker
) {
    suspend operator fun invoke(productId: String) = withContext(dispatcherContract.ioDispatcher) {
        pdpTracker.trackGallery(productId)
    }
}
