/*
 * Shows a paged, sortable list of orders with navigation to a receipt or order-details screen. Two
 * collectors started in init render the view model's UI states and run its one-off events.
 * onCreate starts the first load. onViewCreated builds the list adapter, applies sort choices
 * returned from the sort dialog, loads further pages on scroll, and sets up the app bar and help
 * bar. The view model's orders, currentPage and selectedSortOption are shared between the sort
 * handling, the paging and the title.
 */
package com.renlelio.android.order.presentation

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.valneza.AccountHelpTracker
import app.compose.setLambdaContent
import app.orders.sort.SortItemDelegate
import app.ralreno.DrawableDividerDecoration
import app.ui.compose2.JLAppBar
import app.ui.compose2.getDrawableCompat
import app.ui.compose2.invisible
import app.ui.compose2.show
import app.ui.compose2.setVisibleIf
import app.util2.observeBackStackResult
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.core.models.oblelix.OrderObleLix
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import com.renlelio.android.order.R
import com.renlelio.android.order.databinding.FragmentObleLixNotabsBinding
import com.renlelio.android.order.presentation.ObleLixTabOrdersViewModel.UiEvent
import com.renlelio.android.order.presentation.ObleLixTabOrdersViewModel.UiState
import com.renlelio.android.order.presentation.component.OrderHelpBottomBar
import com.renlelio.android.ui.model.ui.OrdersSortingTypeItemModel
import com.renlelio.android.ui.views.dialogs.JLBottomSheetDialogFragment
import com.renlelio.android.ui.views.dialogs.JLBottomSheetDialogFragmentArgs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import navigation.findNavigationHost

@AndroidEntryPoint
class ObleLixNoTabsFragment :
    ObleLixNoTabsFragmentBase<ObleLixTabOrdersViewModel>(R.layout.fragment_kitchen_drawer_notabs) {

    /**
     * Computed on every read, so it reflects the current orders. The "my orders" title is used
     * only when orders exist and isMyJl is true; any other combination falls back to the other
     * title.
     */
    override val title: String
        get() = getString(
            if (viewModel.orders.isNotEmpty() && viewModel.isMyJl) {
                R.string.title_my_orders
            } else {
                R.string.title_kitchen_drawer
            }
        )

    private val binding: FragmentObleLixNotabsBinding by viewBinding(CreateMethod.BIND)
    val viewModel: ObleLixTabOrdersViewModel by viewModels()

    /**
     * Assigned in onViewCreated. The state collector reads it only while the fragment is at least
     * STARTED, which comes after onViewCreated, so it is set by then.
     */
    lateinit var adapter: SortItemDelegate

    @Inject
    lateinit var obleLixTracker: AccountHelpTracker

    /**
     * repeatOnLifecycle cancels collection when the fragment stops and restarts it on the next
     * start, so binding is only touched while the view exists.
     */
    init {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The navigation host is refreshed on every emission before the state-specific
                // handling runs.
                viewModel.state.collect { state ->
                    this@ObleLixNoTabsFragment.findNavigationHost()?.refresh()

                    when (state) {
                        UiState.HideNoInternet -> {
                            navigationHost?.close()
                        }

                        UiState.Loading -> {
                            navigationHost?.clearSelection()
                        }

                        is UiState.Error -> {
                            navigationHost?.postFailure(state.runnable, state.throwable)
                        }

                        is UiState.ShowNoOrdersMessage -> {
                            // The list is made invisible rather than gone, so it keeps its layout
                            // space, and the empty-state layout follows isShow.
                            binding.listAllOrders.invisible()
                            binding.noReceiptsLayout.setVisibleIf { state.isShow }
                        }

                        is UiState.OnItemsLoaded -> {
                            // The sort type is set before updateItems, so the new items are bound
                            // with the current sort label.
                            val (sortType, list) = state
                            adapter.sortAdapter.sortType = sortType
                            adapter.updateItems(list)
                            binding.listAllOrders.show()
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.actions.collect { action ->
                    when (action) {
                        is UiEvent.ShowBottomSheetDialog -> {
                            // The selected sort option comes back as a back-stack result, which is
                            // handled by observeBackStackResult in onViewCreated.
                            val arguments =
                                JLBottomSheetDialogFragmentArgs(action.items.toTypedArray()).toBundle()
                            navigate(R.id.action_to_sort_dialog, arguments)
                        }

                        is UiEvent.ShowCrmContainer -> {
                            binding.crmUnavailableNoReceiptsLayout.isVisible = action.isShow
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on first creation. After recreation the view model already holds its orders,
        // and loading again would fetch a page twice.
        if (savedInstanceState == null) {
            viewModel.loadOrders()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clicks on anything other than an OrderObleLix are ignored. A click on the sort header
        // lets the view model decide whether to emit ShowBottomSheetDialog.
        adapter = SortItemDelegate(
            itemClickListener = { (it as? OrderObleLix)?.let(::onItemClickListener) },
            sortType = viewModel.selectedSortOption.text,
            sortItemClickListener = { viewModel.onSortClicked() },
            picassoImageLoader = imageLoader
        )

        with(binding) {
            listAllOrders.adapter = adapter
            listAllOrders.adapter = adapter
        }

        // The old option is deselected before the new one is stored. The page is reset to 1 and
        // orders are cleared before loadOrders, so the newly sorted first page is not appended to
        // pages fetched under the previous sort.
        observeBackStackResult<Bundle>(backStackResultKey()) { result ->
            JLBottomSheetDialogFragment.BottomSheetArgs.fromBundle(result).baseBottomSheetUiModel.apply {
                if (this is OrdersSortingTypeItemModel) {
                    with(viewModel) {
                        selectedSortOption.selected = false
                        this@apply.selected = true
                        selectedSortOption = this@apply
                        currentPage = 1
                        orders.clear()
                        loadOrders()
                    }
                }
            }
        }

        with(binding.appBarContainer) {
            setLambdaContent { JLAppBar() }
        }
        with(binding.listAllOrders) {
            // The divider is added only when the drawable resolves.
            context.getDrawableCompat(R.drawable.recycler_divider_black)?.also { drawable ->
                addItemDecoration(DrawableDividerDecoration(drawable, true))
            }
        }

        // Load the next page when the list is scrolled to its end
        binding.listAllOrders.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // This cast requires the list to use a LinearLayoutManager. For example, with 5
                // children, the first visible position at 15 and 20 items, 5 + 15 >= 20 triggers a
                // load.
                with(recyclerView.layoutManager as LinearLayoutManager) {
                    val visibleItemCount = childCount
                    val totalItemCount = itemCount

                    // The check runs on every scroll callback, so canLoadMore is the only guard
                    // against repeated requests while the list sits at its end.
                    if (viewModel.canLoadMore && visibleItemCount + findFirstVisibleItemPosition() >= totalItemCount) {
                        viewModel.loadOrders()
                    }
                }
            }
        })

        with(binding.helpOnOrderComposeView) {
            setLambdaContent {
                // title is read when the click happens, so the help screen gets whichever title
                // applies at that moment.
                OrderHelpBottomBar(onHelpClick = {
                    navigate(R.id.action_to_help_with_order_fragment, OrderHelpFragmentArgs(title).toBundle())
                })
            }
        }
    }

    private fun onItemClickListener(order: OrderObleLix) {
        // "retail" orders open the receipt screen with the whole order. Any other non-null channel
        // opens order details by id. Each navigation is followed by a page-view event with its own
        // page name.
        when (order.channel) {
            "retail" -> {
                val arguments = OrderReceiptFragmentArgs(
                    isCached = false,
                    orderObleLix = order,
                    fragmentConfiguration = FragmentConfiguration()
                ).toBundle()
                navigate(R.id.action_odFragment_to_ord_receipt_fragment, arguments)
                obleLixTracker.tracker.trackPageView(
                    "jl:account:kitchen drawer:store receipt",
                    "account",
                    "account"
                )
            }

            // An order with no channel opens nothing and sends no tracking event.
            null -> Unit

            else -> {
                val arguments = OrderDetailsFragmentArgs(orderId = order.id, useCache = false, fragmentConfiguration = FragmentConfiguration()).toBundle()
                navigate(R.id.action_clubCardFragment_to_od_details_fragment, arguments)
                obleLixTracker.tracker.trackPageView(
                    "jl:account:kitchen drawer:online order",
                    "account",
                    "account"
                )
            }
        }
    }
}
