package com.renlelio.android.order.presentation

import androidx.lifecycle.ViewModel
import app.core.tracking.CheckoutErrorReporter
import app.localstore.LocalDaoHolder
import app.productformat.GsonHolder
import app.ui.stub.ViewTypes
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the cached order list state. The consumers in this package write mutableState, and
 * observers read state.
 */
class CachedOrdersViewModel(
  val historyCache: LocalDaoHolder,
  val mapper: GsonHolder,
  val diagnosticHelper: CheckoutErrorReporter,
) : ViewModel() {
  /**
   * Starts in Loading, so observers see Loading before any cached data is mapped.
   */
  val mutableState = MutableStateFlow<UiState>(UiState.Loading)
  val state = mutableState.asStateFlow()
  val disposables = CompositeDisposable()

  sealed class UiState {
    data object Loading : UiState()
    data class ShowList(
      val items: List<ViewTypes>,
    ) : UiState()

    data object ShowNoInternetMessage : UiState()
  }

  override fun onCleared() {
    // Disposes every subscription added to disposables once the view model is cleared.
    disposables.dispose()
  }
}
