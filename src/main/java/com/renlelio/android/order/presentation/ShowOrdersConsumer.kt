/*
 * Success handler for loadOrders: an empty mapped list shows ShowNoInternetMessage, the same state
 * as a failure; any other list is wrapped in ShowList.
 */
package com.renlelio.android.order.presentation

import app.ui.stub.ViewTypes
import io.reactivex.rxjava3.functions.Consumer

internal class ShowOrdersConsumer(
  private val viewModel: CachedOrdersViewModel,
) : Consumer<List<ViewTypes>> {
  override fun accept(it: List<ViewTypes>) {
    viewModel.mutableState.value = if (it.isEmpty()) CachedOrdersViewModel.UiState.ShowNoInternetMessage else CachedOrdersViewModel.UiState.ShowList(
      it
    )
  }
}
