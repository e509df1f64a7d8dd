package com.renlelio.android.pdp.domain.use_case.analytic

import app.analytics8.AnalyticsTracker
import app.dispatcher.DispatcherProvider
import dispatcher.DispatcherSource
import kotlinx.coroutines.withContext

class TrackOpenDeliveryHighlightUseCase(
    dispatcherContract: DispatcherProvider,
    private val pdpTracker: AnalyticsTracker
) {
    private val dispatcher: DispatcherSource = dispatcherContract

    /**
     * Sends the product id as a screen event on the IO dispatcher and returns the tracker's
     * result.
     */
    suspend operator fun invoke(productId: String) =
        withContext(dispatcher.getIoDispatcher()) { pdpTracker.trackScreen(productId) }
}
