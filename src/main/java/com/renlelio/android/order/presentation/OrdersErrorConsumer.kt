/*
 * Error handler for the orders request: it leaves uiState as it is and emits HandleErrorLoading,
 * whose retry reloads the tab this handler was created for.
 */
package com.renlelio.android.order.presentation

import io.reactivex.rxjava3.functions.Consumer

internal class OrdersErrorConsumer(
    private val viewModel: OrderHistoryViewModel,
    private val tabType: String
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {

        viewModel.mutableEvents.tryEmit(
            OrderHistoryViewModel.UiEvent.HandleErrorLoading(
                Runnable { viewModel.loadOrders(tabType, false) }, error
            )
        )
    }
}
