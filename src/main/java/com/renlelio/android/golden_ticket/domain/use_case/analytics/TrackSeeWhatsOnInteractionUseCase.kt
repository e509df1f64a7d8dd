/*
 * Records the see-what's-on interaction with the analytics tracker, taking no input and running
 * the call on the IO dispatcher so the caller's own thread is not blocked.
 */
package com.renlelio.android.golden_ticket.domain.use_case.analytics

import app.dispatcher.DispatcherProvider
import app.dispatcher.DispatcherProviderImpl
import app.minomex.MinoMexAnalytics
import kotlinx.coroutines.withContext

class TrackSeeWhatsOnInteractionUseCase(
    dispatcherContract: DispatcherProviderImpl,
    private val minoMexTracker: MinoMexAnalytics
) {

    private val dispatcher: DispatcherProvider = dispatcherContract

    suspend fun trackSeeWhatsOnInteraction(): Unit =
        withContext(dispatcher.ioDispatcher) {
            minoMexTracker.trackSeeWhatsOn()
        }
}
