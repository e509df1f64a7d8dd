/*
 * Calls the tracker's trackScreen with a product id on the provider's ioDispatcher, suspending the
 * caller until it returns and yielding that result.
 */
package com.renlelio.android.pdp.domain.use_case.analytic

import app.analytics8.AnalyticsTracker
import app.dispatcher.DispatcherProvider
import kotlinx.coroutines.withContext

class TrackOpenDeliveryHighlightUseCase(
    dispatcherContract: DispatcherProvider,
    private val pdpTracker: AnalyticsTracker
) {
    private val dispatcher: DispatcherProvider = dispatcherContract

    suspend operator fun invoke(productId: String) =
        withContext(dispatcher.ioDispatcher) { pdpTracker.trackScreen(productId) }
}
