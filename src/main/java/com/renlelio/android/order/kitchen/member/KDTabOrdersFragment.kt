/*
 * Shows one tab of orders in a paged list and acts as the view for a presenter that it builds by
 * hand in onCreate. onCreate attaches the fragment to the presenter's dispatcher, and events
 * dispatched there come back through the KDOrdersView methods below. onViewCreated first restores
 * any snapshot the parent host keeps in its tabFragments map under this tab's type. It then
 * replays that snapshot through the dispatcher, or starts a first load when nothing usable is
 * held. The scroll listener asks for further pages near the end of the list. saveTabData and the
 * stop and save hooks keep the tab's state in the parent across recreation. setupAdapter must run
 * before showOrders or clearOrders take effect, since both do nothing while the adapter is null.
 */
package com.renlelio.android.order.kitchen.member

import actions.RetryAction
import adapter.OrdersAdapter
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bottomsheet.SortBottomSheet
import com.renlelio.android.R
import com.renlelio.android.core.base.ArgumentsModule
import com.renlelio.android.core.base.BaseApplication
import com.renlelio.android.core.base.HostActivity
import com.renlelio.android.core.models.kd.OrderObleLix
import com.renlelio.android.ui.model.ui.BaseBottomSheetUIModel
import com.renlelio.android.ui.model.ui.OrdersSortingTypeItemModel
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import dagger.internal.Preconditions
import dagger.internal.SingleCheck
import decoration.ListDividerDecoration
import deeplink.DeepLinkProcessor
import dispatch.DispatcherFactory
import events.ViewEvent
import helpers.OrdersUtilsFactory
import images.ImageLoader
import injection.AnalyticsProvider
import injection.ApiServiceProvider
import injection.ConfigProvider
import injection.ResourcesProvider
import interactors.OrdersInteractorFactory
import items.ProgressItem
import oblelix.KDBaseFragment
import oblelix.KDTabHostListener
import model.ListItem
import orders.KDOrdersEvent
import orders.KDOrdersPresenter
import orders.KDOrdersPresenterFactory
import orders.KDOrdersView
import providers.UrlProvider
import repository.OrdersRepositoryFactory
import rx.DisposableBag
import schedulers.SchedulerFactory
import tracking.TrackingFactory
import ui.SortItemViewHolder
import utils.OrdersUtils

/**
 * Serves as the presenter's view and also as the listener for sort rows in the list and for the
 * sort bottom sheet shown by showBottomSheet.
 */
class KDTabOrdersFragment :
    KDBaseFragment(), KDOrdersView, SortItemViewHolder.SortItemListener, SortBottomSheet.Listener {

    /**
     * These four are assigned in onCreate from the hand-built providers below, so they must not be
     * read before onCreate runs.
     */
    lateinit var deepLinkProcessor: DeepLinkProcessor

    lateinit var presenter: KDOrdersPresenter

    lateinit var ordersUtils: OrdersUtils

    lateinit var imageLoader: ImageLoader

    private lateinit var noOrdersContainer: View
    private lateinit var progressBar: ViewGroup
    private lateinit var ordersListView: RecyclerView
    private lateinit var groupNoOrders: View
    private lateinit var messageLayout: View
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Stays null until setupAdapter builds it, so clearOrders, showOrders and setSortingType do
     * nothing before then.
     */
    private var ordersAdapter: OrdersAdapter? = null
    private lateinit var navController: NavController
    /**
     * Last value given to setMenuVisibility; updateHelpVisibility only acts while it is true.
     */
    private var isMenuVisible = false
    /**
     * Last hasMore value passed to showOrders; the scroll listener asks for another page only
     * while it is true.
     */
    private var isHasMore = false

    private lateinit var noReceiptsMessage: TextView
    private lateinit var noReceiptsTitle: TextView

    /**
     * Cleared in onDestroyView, while the presenter's own disposables are cleared separately in
     * onDestroy.
     */
    private val disposableBag = DisposableBag()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = requireActivity()
        // The cast throws if the application is not a BaseApplication, because every provider
        // below depends on this component.
        val component = (activity.application as BaseApplication).appComponent()
        // Dependencies are wired by hand from the application component.
        val argumentsProvider = InstanceFactory.create(ArgumentsModule(arguments, null))
        // DoubleCheck and SingleCheck keep the first instance they create, so each object is built
        // once per onCreate and then reused.
        val dispatcherProvider = DoubleCheck.provider(DispatcherFactory.InstanceHolder.INSTANCE)
        val trackingProvider = DoubleCheck.provider(TrackingFactory.create(AnalyticsProvider(component)))
        val urlProvider = DoubleCheck.provider(
            UrlProvider.create(ConfigProvider(component), ApiServiceProvider(component))
        )
        val repositoryProvider = DoubleCheck.provider(OrdersRepositoryFactory(urlProvider, 2))
        val resourcesProvider = ResourcesProvider(component)
        val interactorProvider = OrdersInteractorFactory(
            resourcesProvider,
            SingleCheck.provider(SchedulerFactory.InstanceHolder.INSTANCE),
            3
        )
        val presenterProvider = DoubleCheck.provider(
            KDOrdersPresenterFactory(
                argumentsProvider,
                dispatcherProvider,
                trackingProvider,
                repositoryProvider,
                interactorProvider,
                0
            )
        )
        val ordersUtilsProvider = SingleCheck.provider(OrdersUtilsFactory.create(resourcesProvider))
        deepLinkProcessor = DeepLinkProcessor()
        // Calling get here creates the presenter together with its repository, interactor and
        // tracking dependencies.
        presenter = presenterProvider.get() as KDOrdersPresenter
        ordersUtils = ordersUtilsProvider.get() as OrdersUtils
        imageLoader = Preconditions.checkNotNull(
            component.imageLoader(),
            "Cannot return null from a non-@Nullable component method"
        )
        // onDestroy later sets dispatcher.view back to null, so this link lasts from onCreate to
        // onDestroy.
        presenter.dispatcher.attach(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_kd_orders, null)

        view.findViewById<View>(R.id.progress_img).apply {
            // The spinner animation starts as soon as the view is inflated, before any data is
            // requested.
            startAnimation(AnimationUtils.loadAnimation(context, R.anim.progress_rotation))
        }

        ordersListView = view.findViewById(R.id.listKdOrders)
        noReceiptsMessage = view.findViewById(R.id.kdNoReceiptsMessage)
        noReceiptsTitle = view.findViewById(R.id.kdNoReceiptsTitle)

        linearLayoutManager = LinearLayoutManager(context)
        ordersListView.layoutManager = linearLayoutManager
        val divider = requireContext().let { ContextCompat.getDrawable(it, R.drawable.list_divider_new_design_kd) }
        // The divider decoration is added only when the drawable resolves; otherwise the list has
        // no dividers.
        divider?.let {
            val dividerDecoration = ListDividerDecoration(it, true)
            ordersListView.addItemDecoration(dividerDecoration)
        }
        ordersListView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val firstVisibleItem: Int = linearLayoutManager.findFirstVisibleItemPosition()
                val totalItemCount = linearLayoutManager.itemCount
                // On every scroll, if the presenter holds a sort position, the parent is asked to
                // scroll its tab to it through KDTabHostListener.
                val sortPosition = presenter.sortPosition
                sortPosition?.let {
                    val parentFragment = parentFragment
                    val listener = if (parentFragment is KDTabHostListener) {
                        parentFragment as KDTabHostListener
                    } else {
                        null
                    }
                    listener?.scrollTabToPosition(ordersListView, it)
                }
                if (isHasMore) {
                    // Example: with the first visible row at 15, 5 visible children and 20 items,
                    // 15 + 5 >= 20 is true, so the next page loads. The isRequestRunning and
                    // isFirstLoadingPerformed checks stop duplicate requests and stop paging
                    // before the first load has run.
                    if (firstVisibleItem + linearLayoutManager.childCount >=
                        totalItemCount && !presenter.isRequestRunning
                    ) {
                        if (presenter.isFirstLoadingPerformed) {
                            // Passing false asks for a follow-up page, whereas onResume and
                            // setSortingType pass true for a fresh load.
                            presenter.loadOrders(false)
                        }
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val parentFragment = parentFragment
                val listener = if (parentFragment is KDTabHostListener) {
                    parentFragment as KDTabHostListener
                } else {
                    null
                }
                // Scroll state changes are passed to the parent so it can animate its help view.
                listener?.animateHelpView(newState)
            }
        })

        groupNoOrders = view.findViewById(R.id.messageNoOrdersContainer)
        messageLayout = view.findViewById(R.id.cannotSeeOrderLayout)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hides the parent host's progress indicator as soon as this tab has a view.
        notifyTabHost()
        progressBar = view.findViewById(R.id.progress_bar)
        noOrdersContainer = view.findViewById(R.id.noOrdersContainer)
        val parentFragment = parentFragment
        val listener = if (parentFragment is KDTabHostFragment) {
            parentFragment as KDTabHostFragment
        } else {
            null
        }
        val data = listener?.let {
            // The parent keeps one KDTabOrdersData per tab type, so each tab gets back only its
            // own snapshot.
            it.tabFragments[presenter.tabType()]
        }
        // Restoring must happen before the replay below, because the replay reads the presenter
        // fields that restoreData sets.
        data?.let { restoreData(it) }
        presenter.let {
            val sortPosition = it.sortPosition
            // The adapter is only set up when a sort position exists, and that position becomes
            // the adapter's offset.
            sortPosition?.let { sortPosition ->
                it.dispatcher
                    .dispatch(KDOrdersEvent.SetupAdapter(it.selectedSortingItem, sortPosition.toInt()))
            }
            // Replays a held list without a network call: show content, choose the extended or
            // default layout from isNoOrders, then show the orders.
            if (it.ordersList.isNotEmpty()) {
                val hasMore = it.hasMore
                val ordersList = it.ordersList
                it.dispatcher.dispatch(ViewEvent.ShowContent)
                if (it.isNoOrders) {
                    it.dispatcher.dispatch(KDOrdersEvent.SetExtendedLayout)
                } else {
                    it.dispatcher.dispatch(KDOrdersEvent.SetDefaultLayout)
                }
                it.dispatcher.showOrders(hasMore, ordersList)
            }

            val ordersList = it.ordersList
            // Example: a list holding only a sort row gives a count of 0, so the flag is true and
            // a load starts. An empty list is also treated as needing a load.
            val isListContainsNotOrdersItem = if (ordersList.isNotEmpty()) {
                ordersList.count { listItem -> listItem.type != "KD_SORT_ITEM" } == 0
            } else {
                true
            }
            if (isListContainsNotOrdersItem) {
                // Only the online and retail tab types start a load here; any other tab type loads
                // nothing at this point.
                when (it.tabType()) {
                    "online" -> it.dispatcher.dispatch(KDOrdersEvent.OnlineLoad)
                    "retail" -> it.dispatcher.dispatch(KDOrdersEvent.RetailLoad)
                }
            }
        }
        // openOrderReceipt and openOrderDetails use navController, so they depend on this
        // assignment having run.
        navController = NavHostFragment.findNavController(this)
    }

    override fun onResume() {
        super.onResume()
        notifyTabHost()
        presenter.let {
            // Starts a fresh load on resume only when the presenter holds no orders and no request
            // is in flight.
            if (it.ordersList.isEmpty() && !it.isRequestRunning) {
                it.loadOrders(true)
            }
        }
    }

    override fun onErrorRetry(throwable: Throwable?, runnable: Runnable?) {
    }

    override fun onRetry() {
    }

    override fun onBackPressed() {
    }

    override fun onPageChanged(selectedPosition: Int) {
    }

    /**
     * The retry runnable is stored in the parent's pendingRunnables under className, and the same
     * runnable is handed to the host activity's error display.
     */
    override fun onError(className: Int, offLineRunnable: Runnable, throwable: Throwable) {
        val parentFragment = parentFragment
        (if (parentFragment is KDTabHostFragment) parentFragment as KDTabHostFragment else null)
            ?.pendingRunnables?.put(className, offLineRunnable)
        val activity = requireActivity()
        (if (activity is HostActivity) activity else null)?.showError(throwable, offLineRunnable)
    }

    override fun onDestroy() {
        // Detaches the view before the presenter's subscriptions are cleared, so later dispatches
        // have no view to reach.
        presenter.dispatcher.view = null
        presenter.disposables.clear()
        super.onDestroy()
    }

    override fun onDestroyView() {
        disposableBag.clear()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // isRequestRunning is forced to false while saveState runs and then put back. If that
        // state returns through restoreData, a true flag would block the onResume and scroll
        // loads, which both check it.
        val isRequestRunning = presenter.isRequestRunning
        presenter.isRequestRunning = false
        presenter.saveState()
        presenter.isRequestRunning = isRequestRunning
    }

    override fun onStop() {
        // Same save sequence as onSaveInstanceState; the live flag is restored before
        // super.onStop.
        val isRequestRunning = presenter.isRequestRunning
        presenter.isRequestRunning = false
        presenter.saveState()
        presenter.isRequestRunning = isRequestRunning
        super.onStop()
    }

    override fun clearOrders() {
        ordersAdapter?.setItems(ArrayList())
    }

    /**
     * Example: sort, order, order becomes sort, order, order plus a ProgressItem(false) footer. A
     * list holding only sort rows gets no footer, and an empty list is passed through unchanged.
     * The copy leaves apiList itself unmodified.
     */
    override fun showOrders(isHasMore: Boolean, apiList: List<ListItem>) {
        this.isHasMore = isHasMore
        ordersAdapter?.apply {
            var ordersList = apiList
            if (ordersList.isNotEmpty()) {
                val newOrderList = ArrayList<ListItem>()
                newOrderList.addAll(apiList)
                if (ordersList.count { listItem -> listItem.type != "KD_SORT_ITEM" } != 0) {
                    newOrderList.add(ProgressItem(false))
                }
                ordersList = newOrderList
            }
            setItems(ordersList)
        }
        // Help visibility depends on which rows are shown, so it is checked again after every list
        // update.
        updateHelpVisibility()
    }

    override fun openOrderReceipt(orderObleLix: OrderObleLix) {
        // The receipt screen gets the order under its own key, with the cached-order entries set
        // to null and false.
        val bundle = bundleOf(
            "order_kitchen_drawer" to orderObleLix,
            "cached_order" to null,
            "is_cached" to false,
            "order" to null
        )
        deepLinkProcessor.navigate(
            navController,
            Uri.parse("com.android.navjlapp://www.shop.example/order_receipt"),
            bundle
        )
    }

    override fun openOrderDetails(orderObleLix: OrderObleLix) {
        // Only the order id is passed, with caching turned off for the details screen.
        val bundle = bundleOf(
            "order_id" to orderObleLix.orderId,
            "use_cache" to false
        )
        deepLinkProcessor.navigate(
            navController,
            Uri.parse("com.android.navjlapp://www.shop.example/order_details"),
            bundle
        )
    }

    override fun restoreSortingType(tabType: String) {
        val parentFragment = parentFragment
        val listener =
            if (parentFragment is KDTabHostFragment) parentFragment as KDTabHostFragment else null
        val tabData = listener
            ?.tabFragments
            ?.get(tabType)
        presenter.apply {
            // Copies the saved sort choice for this tab type from the parent's map into the
            // presenter, but only when the map holds one.
            tabData?.let {
                it.selectedFilterOption?.let { selectedFilterOption ->
                    selectedSortingItem = selectedFilterOption
                }
            }
        }
    }

    override fun setSortingType(sortItems: OrdersSortingTypeItemModel) {
        // Only runs once the adapter exists; it updates the adapter's sort row, then resets paging
        // to offset 1 with an empty list and loads afresh.
        ordersAdapter?.let { adapter ->
            adapter.sortDelegate.selectedItem = sortItems
            presenter.let {
                it.offset = 1
                it.isFirstLoadingPerformed = false
                it.ordersList = ArrayList()
                it.loadOrders(true)
            }
        }
    }

    override fun onOrderSelected(orderObleLix: OrderObleLix) {
        presenter.let { presenter ->
            when (orderObleLix.channel) {
                // Orders with no channel are ignored: no navigation and no tracking.
                null -> return

                "retail" -> {
                    // Retail orders open the receipt screen, while every other non-null channel
                    // opens the details screen; each branch records its own analytics state.
                    presenter.dispatcher.dispatch(KDOrdersEvent.OpenOrderReceipt(orderObleLix))
                    presenter.analyticsHelper.analytics.trackState(
                        "jl:account:my example store:kitchen drawer:orderdetailsinstore",
                        "account",
                        "my example store"
                    )
                }

                else -> {
                    presenter.dispatcher.dispatch(KDOrdersEvent.OpenOrderDetails(orderObleLix))
                    presenter.analyticsHelper.analytics.trackState(
                        "jl:account:my example store:kitchen drawer:orderdetailsonline",
                        "account",
                        "my example store"
                    )
                }
            }
        }
    }

    override fun onSortItemSelected(sortingItem: ListItem?) {
        // Selections that are not OrdersSortingTypeItemModel are ignored. Otherwise the old
        // selection is cleared before the new one is marked, so only one sort item is flagged as
        // selected.
        if (sortingItem is OrdersSortingTypeItemModel) {
            presenter.let {
                it.selectedSortingItem.isSelected = false
                sortingItem.isSelected = true
                it.selectedSortingItem = sortingItem
                it.dispatcher.dispatch(KDOrdersEvent.SortItemSelected(sortingItem))
            }
        }
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // Stores the visibility that later gates updateHelpVisibility, then applies it right away.
        isMenuVisible = menuVisible
        updateHelpVisibility()
    }

    override fun showProgress() {
        progressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        progressBar.visibility = View.GONE
    }

    override fun showBottomSheet(items: ArrayList<BaseBottomSheetUIModel>) {
        val args = Bundle()
        // The sort items travel in the sheet's arguments, and setting the target fragment lets the
        // sheet reach this fragment as its listener.
        args.putParcelableArrayList("bottom_sheet_items", items)
        val bottomSheetFragment = SortBottomSheet()
        bottomSheetFragment.arguments = args
        bottomSheetFragment.setTargetFragment(this, 105384)
        bottomSheetFragment.show(parentFragmentManager, "bottom_sheet_dialog_tag")
    }

    override fun setupAdapter(
        sortItems: OrdersSortingTypeItemModel,
        offset: Int
    ) {
        // Each call builds a new adapter that replaces the old one, so previously shown items are
        // not carried over.
        ordersAdapter = OrdersAdapter(
            ordersUtils,
            offset,
            sortItems,
            RetryAction(this, 8),
            this,
            imageLoader
        )
        ordersListView.apply {
            adapter = ordersAdapter
        }
    }

    override fun showNoOrdersContainer() {
        noOrdersContainer.visibility = View.VISIBLE
    }

    override fun hideNoOrdersContainer() {
        noOrdersContainer.visibility = View.GONE
    }

    override fun showMessageLayout() {
        // showMessageLayout and showNoReceipts switch between the message layout and the no-orders
        // group, so only one of them is visible at a time.
        messageLayout.visibility = View.VISIBLE
        groupNoOrders.visibility = View.GONE
    }

    override fun showNoReceipts() {
        messageLayout.visibility = View.GONE
        groupNoOrders.visibility = View.VISIBLE
        val parentFragment = parentFragment
        val listener = if (parentFragment is KDTabHostListener) {
            parentFragment as KDTabHostListener
        } else {
            null
        }
        listener?.hideHelp(2)
        noReceiptsMessage.visibility = View.VISIBLE
        noReceiptsMessage.text = getString(R.string.orders_no_receipts_in_store_message)
        noReceiptsTitle.text = getString(R.string.orders_no_receipts_all_title)
    }

    override fun refreshParentTab() {
        val activity = activity
        // Does nothing when the activity is not a HostActivity.
        val host = (
                if (activity is HostActivity) activity else null
                ) ?: return
        host.refreshContent()
    }

    override fun saveTabData(tabType: String, data: KDTabOrdersData) {
        val parentFragment = parentFragment
        val listener =
            if (parentFragment is KDTabHostFragment) parentFragment as KDTabHostFragment else null
        // Writes this tab's snapshot into the parent map, where onViewCreated and
        // restoreSortingType read it back; with no host parent, nothing is stored.
        listener?.tabFragments?.let { dataMap ->
            dataMap[tabType] = data
        }
    }

    override fun setRetryAction(retryAction: Runnable?) {}

    override fun onTabTypeChanged(tabType: String?) {
    }

    override fun onTabPositionChanged(tabPosition: Int) {
    }

    fun notifyTabHost() {
        val listener =
            if (parentFragment is KDTabHostFragment) parentFragment as? KDTabHostFragment else null
        listener?.hideProgress()
    }

    fun updateHelpVisibility() {
        if (isMenuVisible) {
            ordersAdapter?.let {
                val listItems = it.items()
                // The flag is true only when items exist and all of them are sort rows. Example: a
                // single sort row hides the parent's help view, while any order row, or null
                // items, shows it.
                val isListContainsNotOrdersItem = listItems != null &&
                    listItems.filterNot { listItem -> listItem.type == "KD_SORT_ITEM" }.isEmpty()
                if (isListContainsNotOrdersItem) {
                    val parentFragment = parentFragment
                    val listener =
                        if (parentFragment is KDTabHostFragment) parentFragment as? KDTabHostFragment else null
                    listener?.let { host -> host.helpView.visibility = View.GONE }
                } else {
                    val parentFragment = parentFragment
                    val listener =
                        if (parentFragment is KDTabHostFragment) parentFragment as? KDTabHostFragment else null
                    listener?.let { host -> host.helpView.visibility = View.VISIBLE }
                }
            }
        }
    }

    private fun restoreData(tabData: KDTabOrdersData) {
        presenter.apply {
            // The presenter's list is refilled in place and only when the snapshot has a list. An
            // offset of 0 or less keeps the presenter's current offset.
            tabData.ordersList?.let { ordersUIModelList ->
                ordersList.clear()
                ordersList.addAll(ordersUIModelList)
            }
            if (tabData.offset > 0) {
                offset = tabData.offset
            }
            hasMore = tabData.isHasMore
            isFirstLoadingPerformed = tabData.isFirstLoadingPerformed
            isAdapterCleared = tabData.isClearAdapter
            isNoOrders = tabData.isNoOrders
            isRequestRunning = tabData.isRequestRunning
            filterOptions = tabData.filterOptions
            // The previous selection is cleared before the saved one replaces it, so two sort
            // items are not left marked as selected.
            selectedSortingItem.isSelected = false
            selectedSortingItem = tabData.selectedFilterOption
        }
    }

    companion object {
        const val INITIAL_OFFSET = 0
    }

    /**
     * Snapshot of one tab's paging, layout and sort state, kept in the parent host's tabFragments
     * map between view recreations.
     */
    data class KDTabOrdersData(
        val offset: Int,
        val isHasMore: Boolean,
        val isFirstLoadingPerformed: Boolean,
        val isClearAdapter: Boolean,
        val isNoOrders: Boolean,
        val isRequestRunning: Boolean,
        val ordersList: List<ListItem>?,
        val filterOptions: ArrayList<BaseBottomSheetUIModel>,
        val selectedFilterOption: OrdersSortingTypeItemModel
    )
}
