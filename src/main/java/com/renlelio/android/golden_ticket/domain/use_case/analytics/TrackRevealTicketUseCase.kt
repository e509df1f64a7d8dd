/*
 * Reports a ticket-reveal analytics event for the given MinoMex state on the IO dispatcher,
 * suspending the caller until the tracker call finishes.
 */
package com.renlelio.android.golden_ticket.domain.use_case.analytics

import app.dispatcher.DispatcherProvider
import app.dispatcher.DispatcherProviderImpl
import app.minomex.MinoMexAnalytics
import com.renlelio.android.core.models.MinoMexModel
import kotlinx.coroutines.withContext

class TrackRevealTicketUseCase(
    dispatcherContract: DispatcherProviderImpl,
    private val minoMexTracker: MinoMexAnalytics
) {

    /**
     * Stored as the interface type; only ioDispatcher is read from it.
     */
    private val dispatcher: DispatcherProvider = dispatcherContract

    suspend fun trackRevealTicket(state: MinoMexModel.MinoMexState): Unit =
        withContext(dispatcher.ioDispatcher) {
            minoMexTracker.trackRevealResult(state)
        }
}
