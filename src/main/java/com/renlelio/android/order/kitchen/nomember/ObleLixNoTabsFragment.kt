/*
 * Shows a sortable list of orders, with labels for the no-orders and CRM-unavailable cases and a
 * sliding help layer. onViewCreated wires the views and click targets. The presenter then drives
 * the screen through the view callbacks: drawFiltersFromState builds the list adapter and
 * updateObleLixList fills it. The adapter and the RecyclerView can be ready in either order.
 * Whichever of onViewCreated and drawFiltersFromState runs second attaches the adapter. Tapping an
 * order deep-links to a screen chosen by its channel, and a sorting pick from the bottom sheet
 * goes back to the presenter.
 */
package com.renlelio.android.order.kitchen.nomember

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.renlelio.android.R
import com.renlelio.android.core.models.kd.OrderObleLix
import com.renlelio.android.ui.model.ui.BaseBottomSheetUIModel
import com.renlelio.android.ui.model.ui.OrdersSortingTypeItemModel
import com.renlelio.android.ui.views.SlidingLayer
import de.ToolbarColorProvider
import j4.DeepLinkProcessor
import je.AppComponentContract
import javax.inject.Inject
import pf.UIModel
import q6.ToastUtils
import qe.ImageLoader
import up.DividerItemDecoration
import zd.BaseFragment
import zd.DataProvider
import ri.ObleLixNoTabsPresenter
import ri.ObleLixNoTabsView
import ri.ObleLixNoTabsState
import ri.ObleLixNoTabsListener
import ti.ObleLixNoTabsComponent
import s1.ObleLixNoTabsBinding
import si.OrdersListAdapter
import aj.ObleLixTracker
import cj.OrdersUtils
import ui.OrdersBaseAdapter
import tp.BottomSheetItemsDialogFragment

/**
 * Acts as the MVP view and also as the listener for clicks, sliding-layer events and bottom-sheet
 * picks, so all of those callbacks land on this one instance.
 */
class ObleLixNoTabsFragment : BaseFragment<ObleLixNoTabsPresenter, ObleLixNoTabsView, ObleLixNoTabsState, ObleLixNoTabsComponent, ObleLixNoTabsBinding>(), View.OnClickListener, SlidingLayer.OnInteractListener, ObleLixNoTabsView, BottomSheetItemsDialogFragment.Listener {

    lateinit var noOrdersContainer: View
    lateinit var crmUnavailableContainer: LinearLayout
    lateinit var crmUnavailableHeaderInNoOrders: View

    @Inject
    lateinit var deepLinkProcessor: DeepLinkProcessor

    @Inject
    lateinit var kdTracker: ObleLixTracker

    /**
     * Nullable because only drawFiltersFromState creates it, and that can happen before the view
     * exists.
     */
    var ordersAdapter: OrdersListAdapter? = null
    lateinit var ordersListView: RecyclerView
    lateinit var slidingLayer: SlidingLayer
    lateinit var footerHelp: View

    @Inject
    lateinit var ordersUtils: OrdersUtils

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var toolbarColorProvider: ToolbarColorProvider

    override fun innerInject(dataProvider: DataProvider, appComponent: AppComponentContract): ObleLixNoTabsComponent =
            ObleLixNoTabsComponent.Companion.createObleLixNoTabsComponent(appComponent, dataProvider)

    override fun getLayout() = R.layout.fragment_kitchen_drawer_notabs

    override fun setupComponent(component: ObleLixNoTabsComponent?) {
        component?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val helpLink = view.findViewById<View>(R.id.ordersHelp)
        helpLink.setOnClickListener(this)
        // The footer is the help link itself, so showFooter(false) also removes the way to open
        // the help layer.
        footerHelp = helpLink

        view.findViewById<View>(R.id.close).setOnClickListener(this)
        view.findViewById<View>(R.id.helpTextChange).setOnClickListener(this)
        view.findViewById<View>(R.id.helpTextNotReceive).setOnClickListener(this)
        view.findViewById<View>(R.id.helpTextDamaged).setOnClickListener(this)
        view.findViewById<View>(R.id.helpTextContact).setOnClickListener(this)
        view.findViewById<View>(R.id.helpTextReturns).setOnClickListener(this)

        val slide = view.findViewById<SlidingLayer>(R.id.slidingLayer)
        slide.setCloseOnTapEnabled(true)
        // sticks the layer to the bottom edge
        slide.setStickTo(-5)
        slidingLayer = slide
        // Open and close events come back to onOpened and onClosed, which swap the layer
        // background.
        slidingLayer.setOnInteractListener(this)

        noOrdersContainer = view.findViewById(R.id.noReceiptsLayout)
        crmUnavailableHeaderInNoOrders = view.findViewById(R.id.crmUnavailableNoReceiptsLayout)

        navController = NavHostFragment.findNavController(this)
        // The list is set up through a local first and stored in the field only at the end. Until
        // then, the isInitialized check in drawFiltersFromState stays false and does not touch a
        // half-configured list.
        val ordersListView = view.findViewById<RecyclerView>(R.id.listAllOrders)
        val dividerDrawable = ContextCompat.getDrawable(ordersListView.context, R.drawable.list_divider_new_design_kd)
        if (dividerDrawable != null) {
            ordersListView.addItemDecoration(DividerItemDecoration(dividerDrawable, true))
        }
        ordersListView.addOnScrollListener(ObleLixNoTabsListener(this))
        this.ordersListView = ordersListView

        crmUnavailableContainer = view.findViewById(R.id.crmUnavailableNoReceiptsLayout) as LinearLayout

        view.findViewById<View>(R.id.helpSeparator)
        view.findViewById<View>(R.id.separatorHelpHint)

        // Covers the case where the presenter built the adapter before the view existed. Otherwise
        // drawFiltersFromState attaches it.
        ordersAdapter?.let {
            ordersListView.adapter = it
        }
    }

    override fun showNoReceiptsLabelView(show: Boolean) {
        noOrdersContainer.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showCrmUnavailableLabelView(show: Boolean) {
        crmUnavailableContainer.visibility = if (show) View.VISIBLE else View.GONE
        crmUnavailableHeaderInNoOrders.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showFooter(show: Boolean) {
        footerHelp.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * The adapter gets the current sorting item for its header and calls presenter.onSortClicked
     * from its sort control.
     */
    override fun drawFiltersFromState(currentSortingItem: OrdersSortingTypeItemModel) {
        // Each call builds a fresh adapter and replaces the one on the list. Until this runs,
        // updateObleLixList has no adapter to fill.
        ordersAdapter = OrdersListAdapter(ordersUtils, object : OrdersBaseAdapter.ItemClickListener {
            override fun onOrderItemClicked(orderItem: OrderObleLix) {
                // The channel picks the route. "retail" opens the receipt screen with the whole
                // order in the arguments. Any other non-null channel opens order details by id. A
                // null channel does nothing. If navController is null, navigation is skipped but
                // the analytics action is still tracked.
                if ("retail" == orderItem.channel) {
                    val args = bundleOf("order_kitchen_drawer" to orderItem, "cached_order" to null, "is_cached" to false, "order" to null)
                    navController?.let {
                        deepLinkProcessor.navigate(it, Uri.parse("com.android.navshopapp://www.shop.example/order_receipt"), args)
                    }
                    kdTracker.analytics.trackAction("shop:account:my shop:kitchen drawer:orderdetailsinstore", "account", "my shop")
                } else if (orderItem.channel != null) {
                    val args = bundleOf("order_id" to orderItem.id, "use_cache" to false)
                    navController?.let {
                        deepLinkProcessor.navigate(it, Uri.parse("com.android.navshopapp://www.shop.example/order_details"), args)
                    }
                    kdTracker.analytics.trackAction("shop:account:my shop:kitchen drawer:orderdetailsonline", "account", "my shop")
                }
            }

        }, currentSortingItem, { presenter.onSortClicked() }, imageLoader)
        // Before onViewCreated the field is unset, so the adapter is only stored and gets attached
        // later in onViewCreated.
        if (this::ordersListView.isInitialized) {
            ordersListView.adapter = ordersAdapter
        }
    }

    override fun onOpening() {
    }

    override fun onClosing() {
    }

    override fun changeThemeColor(@ColorRes themeColor: Int) {
        setToolbar(ContextCompat.getColor(requireContext(), themeColor))
    }

    /**
     * If the view is gone, the progress is not hidden and the runnable is dropped without running.
     */
    override fun hideProgressAndRun(runnable: Runnable?) {
        if (isViewAvailable()) {
            hideProgress()
            runnable?.run()
        }
    }

    override fun getToolbarColor(): Int {
        return toolbarColorProvider.getColor()
    }

    override fun onClick(v: View) {
        // Read on every click, including the ones that do not use the help texts.
        val helpTexts = presenter.viewState.helpTexts

        val id = v.id

        if (id == R.id.ordersHelp) {
            slidingLayer.openLayer(true)
            kdTracker.analytics.trackAction("shop:account:my shop:kitchen drawer:needhelp", "account", "my shop")
        } else if (id == R.id.helpTextChange) {
            ToastUtils.show(requireActivity(), helpTexts.changeOrder)
        } else if (id == R.id.helpTextNotReceive) {
            ToastUtils.show(requireActivity(), helpTexts.notReceived)
        } else if (id == R.id.helpTextReturns) {
            ToastUtils.show(requireActivity(), helpTexts.returns)
        } else if (id == R.id.helpTextContact) {
            ToastUtils.show(requireActivity(), helpTexts.contact)
        } else if (id == R.id.helpTextDamaged) {
            ToastUtils.show(requireActivity(), helpTexts.damaged)
        } else if (id == R.id.close) {
            // Close is a no-op when the layer is already shut, so no close event fires twice.
            if (slidingLayer.isOpened) {
                slidingLayer.closeLayer(true, false)
            }
        }
    }

    override fun onOpened() {
        updateSlidingLayerBackground(true)
    }

    override fun onClosed() {
        updateSlidingLayerBackground(false)
    }

    /**
     * The dimmed dialog color shows only while the layer is open; once closed, the layer is
     * transparent so the list behind is not tinted.
     */
    fun updateSlidingLayerBackground(open: Boolean) {
        slidingLayer.setBackgroundColor(ContextCompat.getColor(requireContext(), if (open) R.color.dialog_background else R.color.transparent))
    }

    /**
     * Only sorting choices are forwarded. Any other bottom-sheet item type is ignored.
     */
    override fun onBottomSheetItemClicked(item: UIModel) {
        if (item is OrdersSortingTypeItemModel) {
            presenter.onSelectSorting(item)
        }
    }

    /**
     * Returns true only after closing an open help layer. When the layer is already closed it
     * returns false and does nothing, leaving the request to the caller.
     */
    override fun onDrawerOpenRequested(fromUser: Boolean): Boolean {
        if (slidingLayer.isOpened) {
            slidingLayer.closeLayer(true, false)
            return true
        }
        return false
    }

    override fun showDialogBottomSheet(items: ArrayList<BaseBottomSheetUIModel>) {
        val bundle = Bundle()
        bundle.putParcelableArrayList("bottom_sheet_items", items)
        BottomSheetItemsDialogFragment()
                .also {
                    it.arguments = bundle
                    // This fragment becomes the dialog's target, and it implements the dialog's
                    // Listener, whose picks arrive in onBottomSheetItemClicked.
                    it.setTargetFragment(this, 105384)
                    it.show(parentFragmentManager, "bottom_sheet_dialog_tag")
                }
    }

    /**
     * Needs onViewCreated to have run: ordersListView is lateinit and throws if it is read before
     * then. If no adapter exists yet, the orders are dropped but the list is still made visible.
     */
    override fun updateObleLixList(currentSortingItem: OrdersSortingTypeItemModel, orders: List<UIModel>) {
        this.ordersAdapter?.let {
            // The header's sorting item is set before the items are swapped in, so the refreshed
            // header matches the new order.
            it.headerDelegate.sortingItem = currentSortingItem
            it.updateItems(orders)
        }
        ordersListView.visibility = View.VISIBLE
    }

    override fun getTitle(): String {
        // presenter.getTitle yields a string resource id, resolved here against the fragment's
        // resources.
        return getString(presenter.getTitle())
    }

}
