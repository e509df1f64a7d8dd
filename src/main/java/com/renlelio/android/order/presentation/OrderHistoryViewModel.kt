/*
 * Holds the order history screen's paging counters, sort selection and loaded items, and exposes
 * them as a StateFlow of UI states and a SharedFlow of one-off events. loadOrders requests the
 * current page for the selected period's dates. It hands the result to OrdersLoadedConsumer or
 * OrdersErrorConsumer, which write back into the counters, the item list and the state. The tab,
 * sort and order-click handlers emit events for the screen, and the sort pick also swaps the
 * selected period.
 */
package com.renlelio.android.order.presentation

import android.annotation.SuppressLint
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.valneza.AccountHelpTracker
import app.orders.sort.OrdersFilterFactory
import app.ui.stub.ViewTypes
import rxutil.DisposableUtils
import app.util2.singleIoToMain
import com.renlelio.android.core.models.oblelix.OrderObleLix
import com.renlelio.android.core.models.ui.BaseBottomSheetUiModel
import com.renlelio.android.order.network.repository.OrdersRepository
import com.renlelio.android.ui.model.ui.OrdersSortingTypeItemModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import okhttp3.internal.toImmutableList

class OrderHistoryViewModel(
    savedStateHandle: SavedStateHandle,
    private val obleLixTracker: AccountHelpTracker,
    private val ordersRepository: OrdersRepository,
    ordersSortingModelProvider: OrdersFilterFactory
) : ViewModel() {

    internal val showReturnBanner: Boolean

    /**
     * position and navigateFromInStoreJoinNow are only checked for a stored null and are not kept.
     * showReturnBanner is kept and is false when absent.
     */
    init {
        // Navigation arguments must not be stored as null values
        if (savedStateHandle.contains("position") && savedStateHandle.get<Int>("position") == null) {
            throw IllegalArgumentException("Argument \"position\" of type integer does not support null values")
        }
        if (savedStateHandle.contains("navigateFromInStoreJoinNow")
            && savedStateHandle.get<Boolean>("navigateFromInStoreJoinNow") == null
        ) {
            throw IllegalArgumentException("Argument \"navigateFromInStoreJoinNow\" of type boolean does not support null values")
        }
        showReturnBanner = if (savedStateHandle.contains("showReturnBanner")) {
            savedStateHandle.get<Boolean>("showReturnBanner")
                ?: throw IllegalArgumentException("Argument \"showReturnBanner\" of type boolean does not support null values")
        } else {
            false
        }
    }

    /**
     * Collects every loaded page plus the sort and banner header rows; ShowItem carries this same
     * list instance.
     */
    internal val orderList: ArrayList<ViewTypes> = ArrayList()
    private val disposables = CompositeDisposable()

    /**
     * Page to request next; OrdersLoadedConsumer increments it after each successful load.
     */
    internal var page = 1
    internal var hasNextPage = false
    internal var loaded = false
    /**
     * Set by each loadOrders call so the consumer knows whether to emit ClearItems before adding
     * the new page.
     */
    internal var isRefresh = false

    /**
     * Set when neither the loaded items nor the latest page contain any orders.
     */
    internal var showingNoOrders = false

    internal val mutableState = MutableStateFlow<UiState>(UiState.Loading)
    val uiState: StateFlow<UiState> = mutableState.asStateFlow()

    /**
     * One buffered slot lets tryEmit succeed without suspending; if a collector is still busy with
     * an earlier event, a further tryEmit returns false and that event is dropped.
     */
    internal val mutableEvents = MutableSharedFlow<UiEvent>(extraBufferCapacity = 1)
    val events: SharedFlow<UiEvent> = mutableEvents.asSharedFlow()

    /**
     * The retail list is used when the tab type is "retail", the other list for every other tab;
     * each model carries its own selected flag.
     */
    internal var sortingTypes: List<BaseBottomSheetUiModel> = ordersSortingModelProvider.buildFilterItems(10)
    internal var retailSortingTypes: List<BaseBottomSheetUiModel> = ordersSortingModelProvider.buildFilterItems(6)

    /**
     * The first entry starts selected; first() throws on an empty list, and the cast requires
     * OrdersSortingTypeItemModel entries.
     */
    internal var selectedSortingType: OrdersSortingTypeItemModel =
        (sortingTypes.first() as OrdersSortingTypeItemModel).also { it.selected = true }

    /**
     * Loads the current page of orders for [type]; the first page shows the loading state.
     */
    @SuppressLint("CheckResult")
    fun loadOrders(type: String, refresh: Boolean) {
        isRefresh = refresh

        // Only the first page switches to Loading; later pages keep the visible list while they
        // load.
        if (page == 1) {
            mutableState.value = UiState.Loading
        }

        // The subscription joins disposables so onCleared can cancel it; the consumers then update
        // this view model.
        DisposableUtils.add(
            disposables,
            ordersRepository.getOrders(
                page,
                selectedSortingType.dateFrom,
                selectedSortingType.dateTo,
                type
            ).singleIoToMain()
                .subscribe(OrdersLoadedConsumer(this), OrdersErrorConsumer(this, type))
        )
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * Packs the paging counters, flags, current items and the tab's sort options into a PutTabData
     * event.
     */
    fun selectTab(tabType: String) {
        val tabData = ObleLixTabOrdersData(
            offset = page,
            isHasMore = hasNextPage,
            isFirstLoadingPerformed = loaded,
            isClearAdapter = isRefresh,
            isEmptyOrders = showingNoOrders,
            ordersList = orderList.toImmutableList(),
            filterOptions = if (tabType == "retail") retailSortingTypes else sortingTypes,
            selectedFilterOption = selectedSortingType
        )
        mutableEvents.tryEmit(UiEvent.PutTabData(tabType, tabData))
    }

    /** Opens the sort sheet with the tab's periods; in-store receipts ("retail") have their own. */
    fun onSortClicked(tabType: String) {
        mutableEvents.tryEmit(UiEvent.ShowBottomSheetDialog(if (tabType == "retail") retailSortingTypes else sortingTypes))
    }

    /** A period picked in the sort sheet becomes the selected one; the screen then reloads with it. */
    fun onSortingTypeSelected(sortingType: OrdersSortingTypeItemModel) {
        // The old flag is cleared before the new one is set, so picking the model that is already
        // selected leaves it selected.
        selectedSortingType.selected = false
        sortingType.selected = true
        selectedSortingType = sortingType
        mutableEvents.tryEmit(UiEvent.UpdateItemsBySortingType(sortingType))
    }

    /** Opens a tapped order: an in-store ("retail") one as its receipt, any other as order details. */
    fun onOrderClicked(item: Any?) {
        val order = item as? OrderObleLix ?: return
        mutableEvents.tryEmit(if (order.channel == "retail") UiEvent.OpenInStoreOrder(order) else UiEvent.OpenOnlineOrder(order))
    }

    sealed class UiState {
        data object Loading : UiState()
        data object ShowNoOrdersView : UiState()

        data class ShowItem(
            val hasMore: Boolean,
            val itemList: MutableList<ViewTypes>
        ) : UiState()

        data class Error(
            val throwable: Throwable? = null,
            val runnable: Runnable? = null
        ) : UiState()
    }

    /**
     * Events have no replay, so an event emitted while nobody collects is lost.
     */
    sealed class UiEvent {
        data object HideNoOrdersView : UiEvent()
        data object ClearItems : UiEvent()

        data class OpenInStoreOrder(val orderObleLix: OrderObleLix) : UiEvent()
        data class OpenOnlineOrder(val orderObleLix: OrderObleLix) : UiEvent()
        data class PutTabData(val tabType: String, val data: ObleLixTabOrdersData) :
            UiEvent()

        /**
         * retryRunnable reloads the current page with refresh off.
         */
        data class HandleErrorLoading(val retryRunnable: Runnable, val throwable: Throwable) :
            UiEvent()

        data class ShowBottomSheetDialog(
            val items: List<BaseBottomSheetUiModel>
        ) : UiEvent()

        data class UpdateItemsBySortingType(
            val sortItems: OrdersSortingTypeItemModel
        ) : UiEvent()
    }

}
