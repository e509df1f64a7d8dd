/*
 * Shows a product range as a grid and carries out the navigation that the presenter asks for. The
 * adapter is built in onCreate with presenter method references as its click handlers.
 * onViewCreated then gets the nav controller and wires the RecyclerView to that adapter, a grid
 * layout and spacing. The injected fields must be set before onCreate builds the adapter, which
 * reads them, and the adapter must exist before onViewCreated uses it.
 */
package com.renlelio.android.product_range

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlelio.android.R
import com.renlelio.android.core.analytics.AnalyticsData
import toolbarcolor.ToolbarColorProvider
import deeplinks.DeepLinkProcessor
import appcomponent.AppComponentContract
import webhost.WebUrlHost
import app.ui.stub.ViewTypes as Product
import imageloading.ImageLoader
import productcache.ProductCacheContract
import rangeargs.ProductRangeArgs
import spanlookup.AdapterSpanSizeLookup
import appconfig.AbTestingHelper
import appconfig.UrlProvider
import rangeadapter.ProductRangeAdapter
import rangescreen.ProductRangeActions
import rangescreen.ProductRangePresenter
import rangescreen.ProductRangeView
import basescreen.BaseFragment
import basescreen.DataProvider
import decorations.GridSpacingDecoration
import productnav.NavigationArgs
import rangecomponent.ProductRangeComponent
import bundleutils.createBundle
import javax.inject.Inject

    class ProductRangeFragment :
        BaseFragment<ProductRangePresenter, ProductRangeView, ProductRangeActions, ProductRangeComponent, ProductRangeArgs>(), ProductRangeView{

    /**
     * Assigned in onViewCreated, so it is only valid while the view exists.
     */
    lateinit var rvProducts: RecyclerView
    /**
     * Created once in onCreate, so the same adapter outlives each view that is recreated.
     */
    lateinit var adapter: ProductRangeAdapter
    @Inject lateinit var deepLinkProcessor: DeepLinkProcessor
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var urlProvider: UrlProvider
    @Inject lateinit var toolbarColorProvider: ToolbarColorProvider
    @Inject lateinit var abTestingHelper: AbTestingHelper

    override val screenName: String
      get() = ""

    override fun getLayoutId(): Int = R.layout.fragment_range_product

    override fun attachView(component: ProductRangeComponent?) {
      component?.inject(this)
    }

    /**
     * Builds the component rather than the presenter. It throws ClassCastException if the
     * Application does not implement ProductCacheContract.
     */
    override fun createPresenter(dataProvider: DataProvider, appComponentContract: AppComponentContract): ProductRangeComponent {
      return ProductRangeComponent.create(
          appComponentContract,
          dataProvider,
          (requireActivity().application as ProductCacheContract).productCache()
      )
    }

    /**
     * Navigation is skipped silently while navController is null, which is the case before
     * onViewCreated sets it.
     */
    override fun openProduct(productId: String) {
      val bundle = NavigationArgs().build(webSku = productId, source = 21, isShared = false,
          analyticsData = AnalyticsData(5, ""))
      navController?.let {
        deepLinkProcessor.navigate(it,
            Uri.parse("com.android.navjlapp://www.retailer.example/product_initial"), bundle)
      }
    }

    override fun postRunnable(runnable: Runnable) {
      post(runnable)
    }

    override fun getToolbarColor(): Int = toolbarColorProvider.color()

    override fun showItems(items: List<Product>) {
      adapter.items = items
    }

    /**
     * The safe cast makes this a no-op when the host activity is not a WebUrlHost.
     */
    override fun openWebUrl(productWebUrl: String) {
      (requireActivity() as? WebUrlHost)?.openWebUrl(productWebUrl)
    }

    override fun openProductInformation(productId: String, productSku: String) {
      val title = getString(R.string.range_information)
      val toolbarColor = toolbarColorProvider.color()
      // The title and toolbar colour are read here and passed along in the bundle.
      val bundle =
          createBundle("product_id" to productId, "product_sku" to productSku, "title" to title,
              "toolbar_color" to toolbarColor)

      navController?.let {
        deepLinkProcessor.navigate(it,
            Uri.parse("com.android.navjlapp://www.retailer.example/product_information"), bundle)
      }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      adapter = ProductRangeAdapter(imageLoader, urlProvider, presenter::onInfoClicked,
          presenter::onShareClicked, presenter::onProductClicked, abTestingHelper)
    }

    override fun onDestroyView() {
      // The adapter is detached before the view goes away because it lives on for the next view.
      rvProducts.adapter = null
      super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      navController = NavHostFragment.findNavController(this)
      rvProducts = view.findViewById(R.id.rvProducts)

      val context = requireContext()
      // The column count comes from resources, and the same count is handed to the span lookup so
      // it can size items against it.
      val layoutManager = context.resources.getInteger(R.integer.columns_count).let {
        GridLayoutManager(context, it).apply {
          spanSizeLookup = AdapterSpanSizeLookup(adapter, it)
        }
      }

      rvProducts.layoutManager = layoutManager
      rvProducts.addItemDecoration(
          GridSpacingDecoration(
              resources,
              adapter
          )
      )
      // Attached last, after the layout manager and decoration are in place.
      rvProducts.adapter = adapter
    }
  }
