/*
 * Reports the turn-on-notification interaction as a notification opt-in event, calling the
 * analytics tracker on the IO dispatcher and resuming the caller once it returns.
 */
package com.renlelio.android.golden_ticket.domain.use_case.analytics

import app.dispatcher.DispatcherProvider
import app.dispatcher.DispatcherProviderImpl
import app.minomex.MinoMexAnalytics
import kotlinx.coroutines.withContext

class TrackTurnOnNotificationInteractionUseCase(
    dispatcherContract: DispatcherProviderImpl,
    private val minoMexTracker: MinoMexAnalytics
) {

    private val dispatcher: DispatcherProvider = dispatcherContract

    suspend fun trackTurnOnNotificationInteraction(): Unit =
        withContext(dispatcher.ioDispatcher) {
            minoMexTracker.trackNotificationOptIn()
        }
}
