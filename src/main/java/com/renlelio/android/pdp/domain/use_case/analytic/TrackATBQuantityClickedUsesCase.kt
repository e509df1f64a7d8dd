/*
 * Records a tracker wishlist event for one product, running the call on the injected I/O
 * dispatcher.
 */
package com.renlelio.android.pdp.domain.use_case.analytic

import app.dispatcher.DispatcherProvider
import kotlinx.coroutines.withContext
import app.analytics8.AnalyticsTracker

class TrackATBQuantityClickedUsesCase(
    private val dispatcherContract: DispatcherProvider,
    private val pdpTracker: AnalyticsTracker
) {

    suspend operator fun invoke(productId: String) {
        // withContext suspends the caller until the tracking call returns on the I/O dispatcher.
        withContext(dispatcherContract.ioDispatcher) {
            pdpTracker.trackWishlist(productId)
        }
    }
}
