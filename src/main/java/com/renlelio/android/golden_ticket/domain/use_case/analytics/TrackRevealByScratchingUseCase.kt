/*
 * Reports a scratch-reveal analytics event for the given MinoMex state, running the tracker call
 * on the IO dispatcher.
 */
package com.renlelio.android.golden_ticket.domain.use_case.analytics

import app.dispatcher.DispatcherProvider
import app.dispatcher.DispatcherProviderImpl
import app.minomex.MinoMexAnalytics
import com.renlelio.android.core.models.MinoMexModel
import kotlinx.coroutines.withContext

class TrackRevealByScratchingUseCase(
    dispatcherContract: DispatcherProviderImpl,
    private val minoMexTracker: MinoMexAnalytics
) {

    private val dispatcher: DispatcherProvider = dispatcherContract

    /**
     * The declared Unit return type makes the block discard whatever the tracker returns.
     */
    suspend fun trackRevealByScratching(state: MinoMexModel.MinoMexState): Unit =
        withContext(dispatcher.ioDispatcher) {
            minoMexTracker.trackScratchResult(state)
        }
}
