/*
 * Shows the cached orders in a RecyclerView and turns item taps into deep-link navigation. The
 * presenter is built in createPresenter and linked to the fragment in attachPresenter. It pushes
 * items through showOrders into the adapter. The fragment passes itself to the adapter as its
 * CachedOrdersListener. The no-internet layout also acts as the empty state.
 */
package com.renlelio.android.order.cache

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import ai.CachedOrdersView
import ai.ListDividerItemDecoration
import ci.CachedOrdersListener
import cj.OrdersUtils
import cj.PriceUtils
import com.renlelio.android.R
import com.renlelio.android.core.models.kd.CachedObleLixItem
import com.renlelio.android.order.model.online_response.OrderDetailResponse
import j4.DeepLinkProcessor
import pf.ListItem
import qe.ImageLoader
import tf.AbTestingHelper
import zd.SimpleBaseFragment
import zd.DataProvider
import je.AppComponentContract
import ei.CachedOrdersComponent
import ei.CachedOrdersPresenter
import bi.CachedOrdersAdapter
import javax.inject.Inject

class CachedOrdersFragment : SimpleBaseFragment(), CachedOrdersView, CachedOrdersListener {

    lateinit var noInternetLayout: View
    @Inject
    lateinit var deepLinkProcessor: DeepLinkProcessor
    @Inject
    lateinit var ordersUtils: OrdersUtils
    @Inject
    lateinit var priceUtils: PriceUtils
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var abTestingHelper: AbTestingHelper

    /**
     * Created on first read, which is in onViewCreated, so the injected lateinit fields must
     * already be set or that read throws. NONE mode skips locking, so this relies on the first
     * read happening on one thread.
     */
    private val adapter: CachedOrdersAdapter by lazy(LazyThreadSafetyMode.NONE) {
        CachedOrdersAdapter(ordersUtils, priceUtils, this, imageLoader, abTestingHelper)
    }

    override val layoutId: Int get() = R.layout.fragment_cached_orders

    override fun getTitle() = getString(R.string.orders_and_receipts)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Assigned only here, so hideNoInternet, showNoInternet or showOrders called before
        // onViewCreated throws UninitializedPropertyAccessException.
        noInternetLayout = view.findViewById(R.id.noInternetLayout)
        (view.findViewById<View>(R.id.cachedOrdersListview) as RecyclerView).apply {
            addItemDecoration(ListDividerItemDecoration(context))
            adapter = this@CachedOrdersFragment.adapter
        }

        // Stored on the base-class property; both navigation methods do nothing while it is null.
        navController = NavHostFragment.findNavController(this@CachedOrdersFragment)
    }

    override fun hideNoInternet() {
        noInternetLayout.visibility = View.GONE
    }

    override fun showNoInternet() {
        noInternetLayout.visibility = View.VISIBLE
    }

    override fun showOrders(orders: List<ListItem>) {
        adapter.setItems(orders)
        // An empty list shows the no-internet layout, so having zero orders looks the same as
        // being offline: emptyList() gives VISIBLE, while one item gives GONE.
        noInternetLayout.visibility = if (orders.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun openOrderDetails(orderData: OrderDetailResponse?) {
        // A null orderData throws NullPointerException, and a null id throws
        // IllegalStateException, before any navigation is tried.
        val orderId: String = checkNotNull(orderData!!.id)
        val bundle = bundleOf(
                "order_id" to orderId,
                "use_cache" to true
        )

        navController?.let {
            deepLinkProcessor.navigate(it, Uri.parse("com.android.navapp://www.shop.example/order_details"), bundle)
        }
    }

    override fun openCachedOrder(order: CachedObleLixItem?) {
        // bundleOf accepts null values, so the two other order keys are sent as explicit nulls
        // next to the possibly null cached order.
        val bundle = bundleOf(
                "order_kitchen_drawer" to null,
                "cached_order" to order,
                "is_cached" to true,
                "order" to null
        )

        navController?.let {
            deepLinkProcessor.navigate(it, Uri.parse("com.android.navapp://www.shop.example/order_receipt"), bundle)
        }
    }

    /**
     * Empty body, so any action passed here is dropped rather than run or queued.
     */
    override fun runWhenAttached(action: Runnable?) { }

    override fun createPresenter(dataProvider: DataProvider, appComponentContract: AppComponentContract): Any =
            CachedOrdersPresenter(appComponentContract, dataProvider, null)

    override fun attachPresenter(component: Any?) {
        (component as CachedOrdersComponent?)?.attach(this)
    }
}
