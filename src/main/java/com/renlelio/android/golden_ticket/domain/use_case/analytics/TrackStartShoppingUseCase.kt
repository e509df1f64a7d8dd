/*
 * Reports that shopping started by calling the analytics tracker on the IO dispatcher; the call
 * takes no arguments and the caller resumes once it returns.
 */
package com.renlelio.android.golden_ticket.domain.use_case.analytics

import app.dispatcher.DispatcherProvider
import app.dispatcher.DispatcherProviderImpl
import app.minomex.MinoMexAnalytics
import kotlinx.coroutines.withContext

class TrackStartShoppingUseCase(
    dispatcherContract: DispatcherProviderImpl,
    private val minoMexTracker: MinoMexAnalytics
) {

    private val dispatcher: DispatcherProvider = dispatcherContract

    suspend fun trackStartShopping(): Unit =
        withContext(dispatcher.ioDispatcher) {
            minoMexTracker.trackStartShopping()
        }
}
