/*
 * Shows one tab of a customer's order history, either online or in-store, as a RecyclerView list
 * driven by OrderHistoryViewModel. Two coroutines started in init collect the view model's UI
 * state and its one-off events while the fragment is at least STARTED. They turn these into list
 * updates, progress bar changes, navigation and tracking calls. On view creation the tab copies
 * its saved data from the parent host fragment's per-tab map back into the view model, builds the
 * adapter and a scroll listener that requests further pages, and waits on its back-stack entry for
 * the sort sheet's answer. The host's maps are shared between tabs: each tab writes its data and
 * retry action there and reads the data back when its view is recreated.
 */
package com.renlelio.android.order.presentation

import app.abtest3.AbTestFlag
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.content.WebViewContentFragmentArgs
import com.renlelio.android.core.account.AccountTabType
import com.renlelio.android.core.models.JoinMembershipLocationType
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import com.renlelio.android.my_john_lewis.presentation.join_my_jl.TeldaRiaArgs
import com.renlelio.android.order.R
import com.renlelio.android.order.databinding.FragmentObleLixOrdersBinding
import com.renlelio.android.order.presentation.OrderHistoryViewModel.UiEvent
import com.renlelio.android.order.presentation.OrderHistoryViewModel.UiState
import com.renlelio.android.order.presentation.component.ObleLixHeaderFooterItem
import com.renlelio.android.ui.views.dialogs.JLBottomSheetDialogFragmentArgs
import app.compose.setLambdaContent
import dagger.hilt.android.AndroidEntryPoint
import app.ralreno.DrawableDividerDecoration
import app.ui.compose2.getDrawableCompat
import app.ui.compose2.hide
import app.ui.compose2.show
import javax.inject.Inject
import kotlinx.coroutines.launch
import account.callbacks.MembershipFragmentArgs
import navigation.Navigator
import navigation.findNavigationHost
import observers.observeEvent
import androidx.navigation.fragment.findNavController
import com.renlelio.android.ui.model.ui.OrdersSortingTypeItemModel
import com.renlelio.android.ui.views.dialogs.JLBottomSheetDialogFragment
import app.orders.sort.SortTypeDelegate
import app.membercard.MemberCardStore
import app.valneza.AccountHelpTracker

@AndroidEntryPoint
@SuppressLint("SupportAnnotationUsage")
class ObleLixTabOrdersFragment() :
    ObleLixTabOrdersFragmentBase<OrderHistoryViewModel>(R.layout.fragment_kitchen_drawer_orders) {
    /**
     * Bound to the already inflated layout, so it is only usable while the view exists; the
     * handlers below touch it only from collectors that run while STARTED or from onViewCreated.
     */
    private val binding by viewBinding<FragmentObleLixOrdersBinding>(CreateMethod.BIND)

    @Inject
    lateinit var obleLixTracker: AccountHelpTracker

    @Inject
    lateinit var membershipRepository: MemberCardStore

    @Inject
    lateinit var enhancedLoyaltyAbTest: AbTestFlag

    /**
     * Scoped to this fragment; its orderList, page, loaded and sorting fields are read and written
     * directly from here as well as inside the view model.
     */
    val viewModel: OrderHistoryViewModel by viewModels()
    /**
     * This is null when the fragment is not nested in a ObleLixTabHostFragment. Every write
     * to the host's maps is then skipped.
     */
    private val hostFragment: ObleLixTabHostFragment? by lazy {
        // The safe cast gives null instead of throwing when the parent is another type or absent,
        // and lazy fixes the result at first access.
        parentFragment as? ObleLixTabHostFragment
    }
    val navArgs: ObleLixTabOrdersFragmentArgs by navArgs()

    /**
     * These three nav arguments are read once on first use; tabType is compared against "online"
     * and "retail", and orderTypeId is mapped to 0 for online and 1 for in-store in tracking.
     */
    private val orderTypeId by lazy { navArgs.orderTypeId }

    private val tabType by lazy { navArgs.tabType }

    private val featureEnabled by lazy { navArgs.featureEnabled }

    /**
     * Assigned in onViewCreated; the collectors call updateItems on it, which is fine because
     * STARTED is only reached after the view has been created.
     */
    private lateinit var ordersAdapter: SortTypeDelegate
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Mirrors hasMore from the latest ShowItem state; the scroll listener asks for another page
     * only while this is true.
     */
    private var hasMorePages = false

    init {
        // Uses the fragment's lifecycleScope, not the view's; repeatOnLifecycle cancels collection
        // on stop and restarts it on start, so the current state is applied again after each
        // restart.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { uiState ->
                    when (uiState) {
                        UiState.Loading -> {
                            showLoading()
                        }

                        is UiState.ShowItem -> {
                            hasMorePages = uiState.hasMore
                            hideLoading()
                            // ArrayList copies the list, so the footer added below never changes
                            // the state's own itemList.
                            val personalDetailsItems = ArrayList(uiState.itemList)
                            // A footer is added once the list holds anything besides the sort item
                            if (uiState.itemList.any {
                                    it.type != "OBLELIX_SORT_ITEM"
                                }) {
                                ObleLixHeaderFooterItem().apply {
                                    personalDetailsItems.add(this)
                                }
                            }
                            ordersAdapter.updateItems(personalDetailsItems)

                        }

                        UiState.ShowNoOrdersView -> {
                            renderContent()
                        }

                        is UiState.Error -> {
                            // Passes neither a retry action nor a throwable, unlike the
                            // HandleErrorLoading event below.
                            postFailure(null, null)
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->
                    when (event) {
                        is UiEvent.PutTabData -> {
                            hostFragment?.run {
                                // Keyed by the event's own tab type; onViewCreated reads this
                                // entry back with tabDataMap[tabType] when the view is recreated.
                                tabDataMap[event.tabType] = event.data
                            }
                        }

                        is UiEvent.HandleErrorLoading -> {
                            hostFragment?.run {
                                // The retry action is keyed by the integer orderTypeId, while tab
                                // data is keyed by the string tabType.
                                tabRetryActionsMap[orderTypeId] = event.retryRunnable
                            }
                            // If no navigation host is found, the failure is not shown, although
                            // the retry action is still stored in the host map.
                            findNavigationHost()?.postFailure(
                                event.retryRunnable,
                                event.throwable
                            )
                        }

                        UiEvent.HideNoOrdersView -> {
                            hideLoading()
                            with(binding) {
                                noOrdersContainer.hide()
                                inStoreMessages.hide()
                            }
                        }

                        UiEvent.ClearItems -> {
                            ordersAdapter.updateItems(emptyList())
                        }

                        is UiEvent.UpdateItemsBySortingType -> {
                            with(event.sortItems) {
                                // The adapter's sort label is updated even when the chosen item is
                                // not marked selected; only the tracking call depends on selected.
                                ordersAdapter.sortAdapter.sortType = text
                                if (selected) {
                                    // Periods other than "last..." and "all..." are tracked by their year only
                                    val purchaseYear =
                                        if (!text.lowercase().contains("last") && !text.lowercase().contains("all")) {
                                            // Both checks use lowercase text, so "Last" and "All"
                                            // also match; for example "Orders in 2022" is tracked
                                            // as "2022", and "All orders" is tracked whole.
                                            text.takeLast(4)
                                        } else {
                                            text
                                        }
                                    // Any other id gives an empty string, so the event name then
                                    // ends with "for ".
                                    val orderType = when (orderTypeId) {
                                        0 -> "online orders"
                                        1 -> "in-store receipts"
                                        else -> ""
                                    }
                                    obleLixTracker.run {
                                        tracker.logEvent("customer feature used: select year for $orderType",
                                            mapOf("feature.customerfeature" to "1",
                                                "pageInfo.pageDetail" to "year selected: $purchaseYear"))
                                    }
                                }
                            }
                            // Paging is reset and the list emptied before reloading with refresh
                            // set to true; setting loaded to false also stops the scroll listener
                            // from requesting more pages until a load sets it again.
                            viewModel.page = 1
                            viewModel.loaded = false
                            viewModel.orderList.clear()
                            viewModel.loadOrders(tabType, true)
                        }

                        is UiEvent.OpenInStoreOrder -> {
                            // In-store orders open the receipt screen with the whole order object,
                            // while online orders open the details screen by order id; neither
                            // uses cached data.
                            Navigator.navigateToDestinationWithDefaults(
                                fragment = this@ObleLixTabOrdersFragment,
                                destinationId = R.id.orderReceiptFragment,
                                args = OrderReceiptFragmentArgs(
                                    isCached = false,
                                    orderObleLix = event.orderObleLix,
                                    fragmentConfiguration = FragmentConfiguration()
                                ).toBundle()
                            )
                        }

                        is UiEvent.OpenOnlineOrder -> {
                            Navigator.navigateToDestinationWithDefaults(
                                fragment = this@ObleLixTabOrdersFragment,
                                destinationId = R.id.orderDetailsFragment,
                                args = OrderDetailsFragmentArgs(
                                    orderId = event.orderObleLix.id,
                                    useCache = false,
                                    fragmentConfiguration = FragmentConfiguration()
                                ).toBundle()
                            )
                        }

                        is UiEvent.ShowBottomSheetDialog -> {
                            Navigator.navigateToDestinationWithDefaults(
                                fragment = this@ObleLixTabOrdersFragment,
                                destinationId = R.id.bottomSheetDialogFragment,
                                args = JLBottomSheetDialogFragmentArgs(
                                    baseBottomSheetUiModels = event.items.toTypedArray(),
                                    baseBottomSheetKey = tabType
                                ).toBundle()
                            )
                        }
                    }
                }
            }
        }
    }

    fun allowsBackNavigation(): Boolean {
        return true
    }

    /**
     * Passed to the adapter as the return-banner click; it opens the return URL from resources in
     * the web view screen with a close icon and no bottom navigation bar.
     */
    private fun navigateReturnBannerWebLink() {
        val destinationUrl = requireContext().getString(R.string.kitchen_drawer_return_url)
        val destinationTitle = getString(R.string.title_return_form)

        Navigator.navigateToDestinationWithDefaults(
            fragment = this@ObleLixTabOrdersFragment,
            destinationId = R.id.webViewContentFragment,
            args = WebViewContentFragmentArgs(
                contentUrl = destinationUrl,
                useUrlWithoutConvert = true,
                fragmentConfiguration = FragmentConfiguration(
                    title = destinationTitle,
                    showCloseAppBarIcon = true,
                    hideBottomNavigationView = true
                )
            ).toBundle()
        )
    }

    /** Opens the page about the service the in-store receipts come with. */
    fun openReadMoreAboutOurServicePage() {
        browserLauncher.openUrl(requireActivity(), getString(R.string.need_help_see_more_category), false)
    }

    /**
     * The A/B flag picks the destination: the experiment opens the join-membership screen, and
     * otherwise the membership screen opens on the MY_JL_CARD tab marked as joined from in-store.
     * Both are tagged with the IN_STORE_RECEIPTS location. It is handed to NoInStoreOrderContent
     * as the join callback in renderContent.
     */
    private fun navigateJoinMembership() {
        if (enhancedLoyaltyAbTest.isExperiment()) {
            Navigator.navigateToDestinationWithDefaults(
                fragment = this@ObleLixTabOrdersFragment,
                destinationId = R.id.joinMembershipFragment,
                args = TeldaRiaArgs(
                    joinMembershipLocationType = JoinMembershipLocationType.IN_STORE_RECEIPTS
                ).toBundle()
            )
        } else {
            Navigator.navigateToDestinationWithDefaults(
                fragment = this@ObleLixTabOrdersFragment,
                destinationId = R.id.membershipFragment,
                args = MembershipFragmentArgs(
                    accountTabType = AccountTabType.MY_JL_CARD,
                    isJoinInFromInStore = true,
                    location = JoinMembershipLocationType.IN_STORE_RECEIPTS.value,
                    fragmentConfiguration = FragmentConfiguration(showCloseAppBarIcon = false)
                ).toBundle()
            )
        }
    }

    /**
     * Builds the empty-state view. The branch order matters: the online tab is checked first, then
     * non-membership, then featureEnabled, so a non-member on the in-store tab sees the join
     * prompt even when featureEnabled is true.
     */
    private fun renderContent() {
        hideLoading()
        val binding = binding
        //Hide unnecessary views
        with(binding) {
            when {
                tabType == "online" -> {
                    noOnlineOrders.root.show()
                    noInStoreOrderContainer.hide()
                }

                !membershipRepository.isMember() -> {
                    orderList.hide()
                    inStoreMessages.setLambdaContent {
                        NoInStoreOrderContent(::navigateJoinMembership)()
                    }
                }

                featureEnabled -> {
                    orderList.hide()
                    inStoreMessages.setLambdaContent {
                        NeedHelpSectionContent(this@ObleLixTabOrdersFragment)
                    }
                }

                else -> {
                    noOnlineOrders.root.hide()
                    // The selected sorting type's adapterItemId is used as the year label; an
                    // empty id means no selection, and then the list is hidden and isLatestFilter
                    // is false.
                    val selectedYear = viewModel.selectedSortingType.adapterItemId
                    val isLatestFilter = selectedYear.isNotEmpty()

                    if (selectedYear.isEmpty()) {
                        orderList.hide()
                    }

                    val messageYearElement =
                        if (viewModel.retailSortingTypes.last().adapterItemId != selectedYear) {
                            val purchaseYear = if (selectedYear.contains("Last")) {
                                getString(R.string.in_store_orders_message_last_year)
                            } else {
                                getString(R.string.in_store_orders_message_specific_year)
                            }
                            "$purchaseYear $selectedYear"
                        } else {
                            ""
                        }
                    val featureInfo = getString(R.string.order_message)
                    // For example, with no year part this gives the order message followed by " ."
                    // and with year "2021" it gives the message, the specific-year prefix, "2021"
                    // (all lowercased) and a full stop.
                    val orderMessage = "$featureInfo ${messageYearElement.lowercase()}."
                    inStoreMessages.setLambdaContent {
                        OrderMessageContent(isLatestFilter, orderMessage)
                    }
                }
            }
            // The message area is shown for every non-online tab, whichever branch ran, and the
            // no-orders container is shown in all cases.
            if (tabType != "online") inStoreMessages.show()
            noOrdersContainer.show()
        }
    }

    override fun showLoading() {
        val binding = binding
        binding.stateProgress.progressBar.show()
    }

    override fun hideLoading() {
        val binding = binding
        binding.stateProgress.progressBar.hide()
    }

    override fun onResume() {
        super.onResume()
        // Loads the first page only when the list is empty, so a list restored from the host map
        // in onViewCreated is not fetched again.
        if (viewModel.orderList.isEmpty()) {
            viewModel.loadOrders(tabType, true)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // selectTab(tabType) is called both here and in onStop, so the view model is told this
        // tab's type whether the fragment is stopped or only has its state saved.
        viewModel.selectTab(tabType)
    }

    override fun onStop() {
        viewModel.selectTab(tabType)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is null when there is no host or the host holds no entry for this tab, and then the
        // view model's fields are left as they are.
        val obleLixTabOrdersData = hostFragment?.run {
            tabDataMap[tabType]
        }
        // Restore the tab's state from the host's tab data map, if present
        with(viewModel) {
            val personalDetailsItems = orderList
            obleLixTabOrdersData?.run {
                // The saved list replaces the current one only when it is non-empty, and the page
                // only when the offset is above zero; the flags below are copied unconditionally.
                ordersList
                    .takeIf {
                        it.isNotEmpty()
                    }?.run {
                        personalDetailsItems.clear()
                        personalDetailsItems.addAll(this)
                    }

                offset
                    .takeIf {
                        it > 0
                    }?.run {
                        page = this
                    }

                hasNextPage = isHasMore
                loaded = isFirstLoadingPerformed
                isRefresh = isClearAdapter
                showingNoOrders = isEmptyOrders

                if (tabType == "retail") {
                    retailSortingTypes = filterOptions
                } else {
                    sortingTypes = filterOptions
                }

                // The restored option has its selected flag cleared before it becomes the view
                // model's current sorting type.
                selectedSortingType = selectedFilterOption.apply {
                    selected = false
                }

            }

            // Show either the no-orders view or the restored items
            if (showingNoOrders) {
                mutableState.value = UiState.ShowNoOrdersView
            } else {
                mutableEvents.tryEmit(UiEvent.HideNoOrdersView)
                // The view model's own orderList is passed here; the state collector copies it
                // before adding a footer.
                mutableState.value = UiState.ShowItem(hasNextPage, personalDetailsItems)
            }
        }

        val binding = binding
        with(binding.orderList) {
            val linearLayout = LinearLayoutManager(context)
            // Kept in a field so the scroll listener can query visible positions.
            linearLayoutManager = linearLayout
            layoutManager = linearLayout
            // A divider is added only when the drawable resolves to non-null.
            requireContext().getDrawableCompat(R.drawable.divider_orders_screen)?.apply {
                val dividerItemDecoration = DrawableDividerDecoration(this, true)
                addItemDecoration(dividerItemDecoration)
            }

            // Loads the next page once the end of the list is reached
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                    if (hasMorePages) {
                        val visibleItemCount = linearLayoutManager.childCount
                        val totalItemCount = linearLayoutManager.itemCount
                        val firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()
                        // For example, 5 visible children, first visible position 15 and 20 items
                        // gives 20 ≥ 20, so the next page is requested without a refresh. The
                        // loaded check is the only thing here that stops repeated requests while
                        // scrolling at the end.
                        if (visibleItemCount + firstVisibleItem >= totalItemCount
                        ) {
                            with(viewModel) {
                                if (loaded) {
                                    loadOrders(tabType, false)
                                }
                            }
                        }
                    }
                }
            })

            // Built with the current sort label, a sort click that opens the sheet for this tab,
            // an order click routed to the view model, and the return-banner callback; the
            // instance is also kept in ordersAdapter for the collectors.
            adapter = SortTypeDelegate(
                orderTypeId,
                viewModel.selectedSortingType.text,
                {
                    viewModel.onSortClicked(tabType)
                },
                imageLoader,
                viewModel::onOrderClicked,
                onReturnBannerClick = ::navigateReturnBannerWebLink
            ).also {
                ordersAdapter = it
            }
        }

        observeEvent(baseEvent) {
            onBaseEvent(it)
        }

        // The sort sheet answers the host's back-stack entry with the tab type it was opened for;
        // each tab takes, and clears, only its own pick.
        findNavController().currentBackStackEntry?.savedStateHandle?.let { handle ->
            handle.getLiveData<Bundle?>(backStackResultKey()).observe(viewLifecycleOwner) { result ->
                val answer = result?.let(JLBottomSheetDialogFragment.BottomSheetArgs::fromBundle)
                // A result for another tab, or one whose model is not a sorting item, is left in
                // the handle untouched so that its own tab can still take it.
                val sortingType = answer?.baseBottomSheetUiModel as? OrdersSortingTypeItemModel
                if (answer?.baseBottomSheetKey == tabType && sortingType != null) {
                    // The key is removed before the selection is applied, because LiveData gives
                    // its latest value to each new observer and would otherwise deliver the same
                    // pick again when the view is recreated.
                    handle.remove<Bundle>(backStackResultKey())
                    viewModel.onSortingTypeSelected(sortingType)
                }
            }
        }
    }

    companion object
}
