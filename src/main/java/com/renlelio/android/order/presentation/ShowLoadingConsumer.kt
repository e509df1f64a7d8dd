/*
 * Runs when loadOrders subscribes and resets the state to Loading, so a repeated load clears any
 * earlier list or message.
 */
package com.renlelio.android.order.presentation

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

internal class ShowLoadingConsumer(
  private val viewModel: CachedOrdersViewModel,
) : Consumer<Disposable> {
  override fun accept(it: Disposable) {
    viewModel.mutableState.value = CachedOrdersViewModel.UiState.Loading
  }
}
