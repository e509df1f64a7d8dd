/*
 * Loads the online order history page by page and publishes it as screen state, with one-off
 * events for the sort sheet and a joining container. loadOrders skips overlapping and past-the-end
 * requests and fetches the page for the chosen date range off the main thread. It appends the rows
 * to a shared list and republishes the whole list, framed by a sort row and, once orders exist, a
 * footer row. Subscriptions are held in one CompositeDisposable that is disposed in onCleared.
 */
package com.renlelio.android.order.presentation

import app.ui.stub.ViewTypes
import app.membercard.MemberCardStore
import app.orders.sort.OrdersFilterFactory
import app.util2.singleIoToMain
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.renlelio.android.core.models.ui.BaseBottomSheetUiModel
import com.renlelio.android.order.network.repository.OrdersRepository
import com.renlelio.android.order.presentation.component.ObleLixHeaderFooterItem
import com.renlelio.android.order.presentation.component.OrderAdapterItem
import com.renlelio.android.ui.model.ui.OrdersSortingTypeItemModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class ObleLixTabOrdersViewModel(
    membershipRepository: MemberCardStore,
    ordersSortingModelProvider: OrdersFilterFactory,
    private val ordersRepository: OrdersRepository,
    state: SavedStateHandle
) : ViewModel() {

    sealed class UiState {
        data class OnItemsLoaded(val sortType: String, val list: List<ViewTypes>) : UiState()
        data class Error(val throwable: Throwable?, val runnable: Runnable) : UiState()
        data object Loading : UiState()
        data class ShowNoOrdersMessage(val isShow: Boolean) : UiState()
        data object HideNoInternet : UiState()
    }

    sealed class UiEvent {
        data class ShowCrmContainer(val isShow: Boolean) : UiEvent()
        data class ShowBottomSheetDialog(val items: List<BaseBottomSheetUiModel>) : UiEvent()
    }

    private val _state = MutableStateFlow<UiState>(UiState.Loading)
    val state = _state.asStateFlow()

    /**
     * One buffer slot lets tryEmit succeed from plain code while a collector is busy; events sent
     * before anyone collects are not kept.
     */
    private val _actions = MutableSharedFlow<UiEvent>(extraBufferCapacity = 1)
    val actions = _actions.asSharedFlow()

    private val disposables = CompositeDisposable()

    /**
     * Read from the same keys the no-tabs arguments write; a missing key counts as false.
     */
    private val crmAvailable: Boolean = state["crm_available"] ?: false
    internal val isMyJl: Boolean = state["is_my_jl"] ?: false
    private val isMember = membershipRepository.getMembershipId().isNotEmpty()

    internal val orders = arrayListOf<ViewTypes>()
    private val filterOptions = ordersSortingModelProvider.buildFilterItems(10)
    /**
     * The first option is the starting sort; the cast throws if the factory's first item is of
     * another type.
     */
    internal var selectedSortOption = filterOptions.first() as OrdersSortingTypeItemModel

    private var totalPages = 0
    internal var currentPage = 1
    private var isLoading = false

    /** A later page exists and none is loading, so the list's end may ask for it. */
    internal val canLoadMore get() = currentPage <= totalPages && !isLoading

    init {
        selectedSortOption.selected = true
    }

    private fun buildPageItems(): List<ViewTypes> {
        return arrayListOf<ViewTypes>().apply {
            add(OrderAdapterItem(OBLELIX_SORT_ITEM_ID))
            // With no orders the list holds only the sort row, which is what the empty check after
            // loading looks for.
            if (orders.size > 0) {
                addAll(orders)
                add(ObleLixHeaderFooterItem())
            }
        }
    }

    override fun onCleared() {
        disposables.dispose()
    }

    /** Opens the sort sheet with the order periods. */
    fun onSortClicked() {
        _actions.tryEmit(UiEvent.ShowBottomSheetDialog(filterOptions))
    }

    fun loadOrders() {
        val showCrmContainer = isMember && !crmAvailable
        _actions.tryEmit(UiEvent.ShowCrmContainer(showCrmContainer))

        val shouldShowMessage = isMember && !crmAvailable
        _state.value = UiState.ShowNoOrdersMessage(shouldShowMessage)

        // Example: with totalPages 3, pages 1 to 3 load and currentPage then reaches 4, so later
        // calls do nothing; totalPages is 0 before the first response, which lets page 1 start.
        if ((currentPage <= totalPages || totalPages == 0) && !isLoading) {
            isLoading = true
            // Loading replaces the content only while no orders are held, so later pages keep the
            // current list visible.
            if (orders.isEmpty()) {
                _state.value = UiState.Loading
            }
            // doFinally clears isLoading on both success and error, so a failed page can be
            // requested again.
            disposables += ordersRepository.getOrders(
                currentPage,
                selectedSortOption.dateFrom,
                selectedSortOption.dateTo,
                "online",
            ).singleIoToMain()
                .doFinally { isLoading = false }
                .doOnSuccess { ordersResponse ->
                    totalPages = ordersResponse.pagination.totalPages.toInt()
                    // When the pagination has no title, the last row of this page loses its bottom
                    // divider before it is appended.
                    if (ordersResponse.pagination.title.isNullOrEmpty()
                        && ordersResponse.historyOrders.isNotEmpty()) {
                        ordersResponse.historyOrders.last().hasBottomDivider = false
                    }
                    orders.addAll(ordersResponse.historyOrders)
                }
                .map { buildPageItems() }
                .subscribe({
                    // The page counter advances only on success; an error leaves it unchanged, so
                    // the retry lambda refetches the same page.
                    currentPage++
                    _state.value = UiState.ShowNoOrdersMessage(it.all { item -> item.type == OBLELIX_SORT_ITEM_ID })
                    _state.value = UiState.OnItemsLoaded(selectedSortOption.text, it)
                }, {
                    _state.value = UiState.Error(it) { loadOrders() }
                })
        }
    }

    companion object {
        private const val OBLELIX_SORT_ITEM_ID = "OBLELIX_SORT_ITEM"
    }

}
