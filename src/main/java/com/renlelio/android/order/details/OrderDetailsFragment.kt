/*
 * Shows the lines of one order in a RecyclerView and carries out the presenter's requests to open
 * products and links. The adapter receives three listener wrappers around the same presenter, plus
 * clipboard, image and URL helpers. Item loading starts from runWhenAttached, and only while the
 * fragment is attached. Navigation runs through deepLinkProcessor and needs navController, which
 * is set in onViewCreated.
 */
package com.renlelio.android.order.details

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import a9.ProductBundleBuilder
import com.renlelio.android.R
import de.ToolbarColorProvider
import fi.OrderDetailsModel
import fi.OrderDetailsPresenter
import fi.OrderDetailsView
import ji.OrderDetailsComponent
import ji.OrderDetailsPresenterImpl
import gi.OrderDetailsAdapter
import j4.DeepLinkProcessor
import qe.ImageLoader
import tf.UrlProvider
import zd.BaseFragment
import zd.DataProvider
import je.AppComponentContract
import cj.ClipboardManager
import pf.ListItem
import q6.ToastUtils
import javax.inject.Inject

class OrderDetailsFragment : BaseFragment<OrderDetailsPresenter, OrderDetailsView, OrderDetailsModel, OrderDetailsComponent, s1.a_2>(), OrderDetailsView {

    @Inject
    lateinit var clipboardManager: ClipboardManager
    @Inject
    lateinit var deepLinkProcessor: DeepLinkProcessor
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var urlProvider: UrlProvider
    @Inject
    lateinit var toolbarColorProvider: ToolbarColorProvider

    override fun getToolbarColor(): Int = toolbarColorProvider.getColor()

    /**
     * The lazy block reads presenter on first access in onViewCreated, so the presenter must exist
     * before the view is created.
     */
    val adapter: OrderDetailsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        OrderDetailsAdapter(
                OrderItemListener(presenter),
                OrderLinkListener(presenter),
                OrderActionListener(presenter),
                clipboardManager,
                imageLoader,
                urlProvider
        )
    }

    override val layoutId: Int
        get() = R.layout.fragment_order_details

    override fun getTitle(): String {
        return getString(R.string.order_details)
    }

    /**
     * openLink and openUrl both hand the string to ToastUtils.openLink with the hosting activity.
     * requireActivity throws if the fragment is detached.
     */
    override fun openLink(link: String) {
        ToastUtils.openLink(requireActivity(), link)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (view.findViewById<View>(R.id.listOnlineOrders) as RecyclerView).apply {
            adapter = this@OrderDetailsFragment.adapter
        }

        navController = NavHostFragment.findNavController(this@OrderDetailsFragment)
    }

    override fun runWhenAttached(action: Runnable?) {
        // When not attached, both loadItems and the action are skipped, not deferred, so a caller
        // gets no later retry.
        if (isAttachedState()) {
            loadItems()
            // Runs after loadItems, so the action sees the load already started.
            action?.run()
        }
    }

    override fun attachPresenter(component: Any?) {
        (component as OrderDetailsComponent?)?.attach(this)
    }

    override fun showItems(items: List<ListItem>) {
        adapter.setItems(items)
    }

    override fun openProduct(skuId: String, position: Int) {
        // The first builder argument is an empty string; only skuId and the list position come
        // from the caller.
        val bundle = ProductBundleBuilder().build("", skuId, position)

        // Skipped while navController is null, which is the case before onViewCreated.
        navController?.let {
            deepLinkProcessor.navigate(it, Uri.parse("com.android.navapp://www.shop.example/product_initial"), bundle)
        }
    }

    override fun openUrl(url: String) {
        ToastUtils.openLink(requireActivity(), url)
    }

    override fun createPresenter(dataProvider: DataProvider, appComponentContract: AppComponentContract): Any
            = OrderDetailsPresenterImpl(appComponentContract, dataProvider, null)
}
