package com.renlelio.android.trade_in.domain.use_case.analytic

import app.dispatcher.DispatcherProvider
import app.dispatcher.DispatcherProviderImpl
import kotlinx.coroutines.withContext
import tradein.TradeInTracker

class TrackAddQuoteToBasketUseCase(
    dispatcherContract: DispatcherProviderImpl,
    private val tradeInTracker: TradeInTracker,
) {
    private val dispatcherContract: DispatcherProvider = dispatcherContract

    suspend operator fun invoke() {
        // Runs the tracker call on the IO dispatcher; the caller suspends until tracking
        // returns.
        withContext(dispatcherContract.ioDispatcher) {
            tradeInTracker.trackAddQuoteToBasket()
        }
    }
}
