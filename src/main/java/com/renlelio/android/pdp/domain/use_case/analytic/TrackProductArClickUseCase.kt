/*
 * Logs an AR button click twice on the provider's ioDispatcher: through the tracker's
 * trackArRedirect, then as a fixed named event through the logger.
 */
package com.renlelio.android.pdp.domain.use_case.analytic

import app.analytics8.AnalyticsTracker
import app.dispatcher.DispatcherProvider
import analytics.tracker.AnalyticsLogger
import com.renlelio.android.pdp.presentation.model.type.ArRedirectType
import kotlinx.coroutines.withContext

class TrackProductArClickUseCase(
    dispatcherContract: DispatcherProvider,
    private val pdpTracker: AnalyticsTracker,
    private val meldelioAnalytics: AnalyticsLogger
) {
    private val dispatcher: DispatcherProvider = dispatcherContract

    suspend operator fun invoke(productId: String, arRedirectType: ArRedirectType) =
        withContext(dispatcher.ioDispatcher) {
            pdpTracker.trackArRedirect(
                productId = productId,
                arRedirectType = arRedirectType
            )
            // Runs only after trackArRedirect returns, so a throw there skips this event; this
            // call's result is what invoke returns.
            meldelioAnalytics.logEvents(
                "customARbuttonClick"
            )
        }
}
