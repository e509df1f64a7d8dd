/*
 * Runs the tracker's trackLogout call with the given product ID on the provider's IO dispatcher,
 * suspending the caller until it returns.
 */
package com.renlelio.android.pdp.domain.use_case.analytic

import app.analytics8.AnalyticsTracker
import app.dispatcher.DispatcherProvider
import kotlinx.coroutines.withContext

class TrackProductOpenNMBISUseCase(
    private val dispatcherContract: DispatcherProvider,
    private val pdpTracker: AnalyticsTracker
) {
    suspend operator fun invoke(productId: String) = withContext(dispatcherContract.ioDispatcher) {
        pdpTracker.trackLogout(productId)
    }
}
