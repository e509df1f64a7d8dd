/*
 * Drives an order receipt screen: it reads its arguments from the saved state, then shows a
 * receipt or fetches one, and reports the outcome through stateFlow. Construction picks the
 * source; initReceiptState must then be called to move the state on from ShowProgress.
 * requestReceipt fetches the main and associated receipts for the drawer item, stores them on the
 * cached item, writes that item to the history cache in onPreparedReceipt, and sets InitReceipt,
 * or Error through errorHandling. One-off navigation, such as opening a return receipt, goes
 * through events.
 */
package com.renlelio.android.order.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.renlelio.android.core.models.enums.OrderState
import com.renlelio.android.core.models.oblelix.CachedObleLixItem
import com.renlelio.android.core.models.oblelix.OrderObleLix
import com.renlelio.android.core.models.oblelix.OrderReceipt
import com.renlelio.android.order.network.repository.BffApiHolder
import com.renlelio.android.order.network.response.OrderReceiptResponse
import app.valneza.AccountHelpTracker
import app.localstore.LocalDaoHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.ArrayList

class OrderReceiptViewModel(
    state: SavedStateHandle,
    private val orderReceiptInteractor: BffApiHolder,
    private val tracker: AccountHelpTracker,
    private val historyCache: LocalDaoHolder,
) : ViewModel() {
    /**
     * The view shows progress until initReceiptState or a fetch replaces this value.
     */
    private val viewState = MutableStateFlow<ViewState>(ViewState.ShowProgress)
    val stateFlow: StateFlow<ViewState> = viewState.asStateFlow()

    /**
     * The one-slot buffer lets the non-suspending tryEmit reach a collector that is still busy.
     * With no replay, an event emitted while nothing collects is lost.
     */
    private val mutableEvents = MutableSharedFlow<ViewEvent>(extraBufferCapacity = 1)
    val events: SharedFlow<ViewEvent> = mutableEvents.asSharedFlow()

    /**
     * Holds the fetch subscription so that onCleared can dispose of it.
     */
    private val disposables = CompositeDisposable()
    private var receipt: OrderReceipt? = null
    private var cachedItem: CachedObleLixItem? = null
    private var obleLix: OrderObleLix? = null
    /**
     * Filled from the cached item or by requestReceipt, and searched by barcode in
     * openReturnReceipt.
     */
    private var associatedReceipts: ArrayList<OrderReceipt> = arrayListOf()
    /**
     * Matched by position to the fetched responses after the first one.
     */
    private var associatedTransactionIds: List<String> = emptyList()
    /**
     * Defaults to false when the argument is absent, and is handed on with every return receipt
     * that gets opened.
     */
    val isCached =
        state.get<Boolean>("is_cached") ?: false

    init {
        val orderReceipt: OrderReceipt? = state.get("order")
        val cachedItem: CachedObleLixItem? = state.get("cached_order")

        // "order" wins over "cached_order", which wins over "order_kitchen_drawer". Only the last
        // two can set obleLix, so with "order" requestReceipt goes straight to the error
        // state.
        if (orderReceipt != null) {
            receipt = orderReceipt
        } else if (cachedItem != null) {
            this.cachedItem = cachedItem
            receipt = cachedItem.orderReceipt
            val drawer = cachedItem.obleLixItem
            obleLix = drawer
            // Copied into a new ArrayList so that requestReceipt can append to it.
            associatedReceipts = cachedItem.associatedTransactions.toCollection(arrayListOf())
            associatedTransactionIds = drawer?.associatedTransactions ?: emptyList()
        } else {
            val drawer: OrderObleLix? = state.get("order_kitchen_drawer")
            obleLix = drawer
            associatedTransactionIds = drawer?.associatedTransactions ?: emptyList()
            // A fresh item collects the fetched receipts so that onPreparedReceipt can cache them.
            this.cachedItem = CachedObleLixItem()
        }
    }

    /** A receipt passed in or cached shows at once; otherwise it is fetched for the drawer's order. */
    fun initReceiptState() {
        // A cached item whose orderReceipt is null also falls through to a fetch, using its
        // drawer.
        receipt?.let { viewState.value = ViewState.InitReceipt(it) } ?: requestReceipt()
    }

    /** A return line opens the receipt of that return, when it is one of the associated receipts. */
    fun openReturnReceipt(summary: OrderReceipt.TransactionItem.UpdateSummary.Summary) {
        // Only the first receipt with a matching barcode is opened; with no match, no event is
        // sent.
        associatedReceipts.firstOrNull { it.receiptBarCode == summary.receiptBarCode }?.let {
            mutableEvents.tryEmit(ViewEvent.OpenReceiptFragment(it, isCached))
        }
    }

    fun requestReceipt() {
        obleLix?.let { drawer ->
            viewState.value = ViewState.ShowProgress

            // The call runs asynchronously; the doOnSuccess block updates the shared fields before
            // onPreparedReceipt reads them.
            val responseObserver = orderReceiptInteractor.getOrderReceipts(drawer, associatedTransactionIds)
                .doOnSuccess {
                    // The first response is the main order, the rest follow the associated transaction ids in order
                    if (it.isNotEmpty()) {
                        receipt = it[0].orderReceipt
                        cachedItem?.orderReceipt = receipt
                        cachedItem?.setOrderObleLix(obleLix)
                        receipt?.orderId = obleLix?.id
                    }
                    // An empty array gives a lastIndex of -1, so the range 1..-1 is empty and the
                    // loop is skipped.
                    val lastIndex = it.size - 1
                    for (index in 1..lastIndex) {
                        val orderReceiptItem = it[index]
                        // With three responses, index 1 takes the id at 0 and index 2 the id at 1.
                        val orderId = associatedTransactionIds[index - 1]
                        // A response with a null receipt is skipped, but it still uses up its id
                        // by position.
                        orderReceiptItem.orderReceipt?.let { orderReceipt ->
                            orderReceipt.orderId = orderId
                            associatedReceipts.add(orderReceipt)
                            cachedItem?.addAssociatedTransaction(orderReceipt)
                        }
                    }
                    // The list itself is attached, not a copy, so later additions show up on the
                    // receipt too.
                    receipt?.associatedOrders = associatedReceipts
                }
                .subscribeBy(
                    onSuccess = ::onPreparedReceipt,
                    onError = ::errorHandling
                )
            disposables.add(responseObserver)
        } ?: run {
            // Without a drawer there is nothing to fetch, so the retry runnable is a no-op.
            viewState.value = ViewState.Error(
                runnable = Runnable {},
                throwable = IllegalStateException("Passed a wrong argument.")
            )
        }
    }

    private fun onPreparedReceipt(results: Array<OrderReceiptResponse>) {
        // The cache is written only when a main receipt came back, and only then does the view
        // state change; otherwise the error state is shown.
        receipt?.let { receipt ->
            historyCache.addOrderToCache(
                cachedOrder = cachedItem,
                state = OrderState.RETAIN
            )
            viewState.value = ViewState.InitReceipt(receipt)
        } ?: errorHandling(IllegalStateException("No receipt returned."))
    }

    private fun errorHandling(throwable: Throwable) {
        // The retry runs requestReceipt again, which first puts the state back to ShowProgress.
        viewState.value =
            ViewState.Error(runnable = Runnable(::requestReceipt), throwable = throwable)
    }

    override fun onCleared() {
        // clear disposes of a pending fetch, so its callbacks cannot update the state after the
        // view model is gone.
        disposables.clear()
        super.onCleared()
    }

    sealed class ViewState {
        data object ShowProgress : ViewState()
        /**
         * runnable is the action offered to the user to retry after the error.
         */
        data class Error(val throwable: Throwable?, val runnable: Runnable) : ViewState()
        data class InitReceipt(val receipt: OrderReceipt) : ViewState()
    }

    sealed class ViewEvent {
        data class OpenReceiptFragment(
            val receipt: OrderReceipt,
            val isCachedReceipt: Boolean
        ) : ViewEvent()

        data class ShowOrHideNoInternetMessage(val show: Boolean = false) : ViewEvent()
    }

}
