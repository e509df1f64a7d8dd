/*
 * Error handler for loadOrders: reports the throwable through diagnosticHelper, then shows
 * ShowNoInternetMessage for any failure.
 */
package com.renlelio.android.order.presentation

import io.reactivex.rxjava3.functions.Consumer

internal class ShowErrorConsumer(
  private val viewModel: CachedOrdersViewModel,
) : Consumer<Throwable> {
  override fun accept(it: Throwable) {
    viewModel.diagnosticHelper.recordException(it)
    viewModel.mutableState.value = CachedOrdersViewModel.UiState.ShowNoInternetMessage
  }
}
