/*
 * Success handler for the orders request: it records whether more pages exist and merges the page
 * into the view model's shared item list. It then publishes that list as ShowItem and advances the
 * page.
 */
package com.renlelio.android.order.presentation

import com.renlelio.android.core.models.oblelix.OrderObleLix
import com.renlelio.android.order.network.response.OrdersResponse
import com.renlelio.android.order.presentation.component.OrderAdapterItem
import io.reactivex.rxjava3.functions.Consumer

internal class OrdersLoadedConsumer(
    private val viewModel: OrderHistoryViewModel
) : Consumer<OrdersResponse> {
    override fun accept(onlineOrders: OrdersResponse) {

        viewModel.mutableEvents.tryEmit(OrderHistoryViewModel.UiEvent.HideNoOrdersView)
        val pagination = onlineOrders.pagination

        val list: List<OrderObleLix> = onlineOrders.historyOrders
        // Any non-blank next value means more pages; null or blank ends paging.
        viewModel.hasNextPage = !pagination.next.isNullOrBlank()

        if (viewModel.isRefresh) {
            viewModel.mutableEvents.tryEmit(OrderHistoryViewModel.UiEvent.ClearItems)
        }

        // On the last page the final order loses its bottom divider.
        if (!viewModel.hasNextPage && list.isNotEmpty()) {
            list.last().hasBottomDivider = false
        }

        val items = viewModel.orderList

        // True only when nothing was loaded before and this page is empty as well.
        // ShowNoOrdersView is then replaced by ShowItem below in the same call.
        val noItemsOnline = items.isEmpty() && list.isEmpty()

        viewModel.showingNoOrders = noItemsOnline

        if (noItemsOnline) {
            viewModel.mutableState.value = OrderHistoryViewModel.UiState.ShowNoOrdersView
        }
        // The sort header goes in at index 0 and the return banner at index 1, each only once, so
        // later pages do not repeat them.
        if (items.all { it.type != "OBLELIX_SORT_ITEM" }) {
            items.add(0, OrderAdapterItem("OBLELIX_SORT_ITEM"))
        }
        if (viewModel.showReturnBanner && items.all { it.type != "OBLELIX_RETURN_BANNER" }) {
            items.add(1, OrderAdapterItem("OBLELIX_RETURN_BANNER"))
        }

        items.addAll(list)

        viewModel.mutableState.value = OrderHistoryViewModel.UiState.ShowItem(viewModel.hasNextPage, items)
        viewModel.loaded = true
        viewModel.page++
    }
}
