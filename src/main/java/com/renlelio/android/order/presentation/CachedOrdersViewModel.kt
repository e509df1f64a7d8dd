/*
 * Loads the locally cached orders and exposes the result to the screen as a UiState flow.
 * loadOrders reads every row, maps the rows with CachedOrderListMapper and passes the outcome to
 * the ShowLoading, ShowOrders and ShowError consumers, each of which writes mutableState. The
 * subscription is held in disposables and released in onCleared.
 */
package com.renlelio.android.order.presentation

import androidx.lifecycle.ViewModel
import app.core.tracking.CheckoutErrorReporter
import app.localstore.LocalDaoHolder
import app.productformat.GsonHolder
import app.ui.stub.ViewTypes
import app.util2.singleIoToMain
import com.renlelio.android.core.db.entities.OrderCache
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class CachedOrdersViewModel(
  val historyCache: LocalDaoHolder,
  val mapper: GsonHolder,
  val diagnosticHelper: CheckoutErrorReporter,
) : ViewModel() {
  /**
   * Public so the consumer classes can write it; the screen observes the read-only state view of
   * this same flow.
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

  /**
   * Reads the orders kept for offline use from the database, off the main thread, and shows them.
   */
  fun loadOrders() {
    disposables.add(
      Single.fromCallable<List<OrderCache>> { historyCache.ordersDao.getAllOrders() }
        .map(CachedOrderListMapper(this))
        .singleIoToMain()
        .doOnSubscribe(ShowLoadingConsumer(this))
        .subscribe(ShowOrdersConsumer(this), ShowErrorConsumer(this))
    )
  }

  override fun onCleared() {
    disposables.dispose()
  }
}
