/*
 * Shows the recently viewed products in a grid, with an empty-state view, a snackbar after a
 * product is removed, and navigation to a product's page. onCreate builds the adapter once and
 * wires its callbacks to saveToHistory and to the presenter's removeProduct. onViewCreated then
 * attaches that adapter and a spacing decoration to the grid. The presenter drives the screen
 * through the view methods showProducts, showEmptyState, openProduct and showRemovedSnackbar.
 */
package com.renlelio.android.recently_viewed

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlelio.android.R
import com.renlelio.android.core.db.entities.Product
import com.renlelio.android.product_common.models.ProductUIModel
import history.RecentlyViewedPresenter
import history.RecentlyViewedView
import history.RecentlyViewedViewModel
import history.RemovedProductAction
import historydi.RecentlyViewedComponent
import app.ui.stub.ViewTypes as Product2
import imageloading.ImageLoader
import urls.UrlProvider
import toolbar.ToolbarColorProvider
import deeplink.DeepLinkProcessor
import productadapter.CategoriesAdapter
import decoration.DecorationFactory
import itemdecoration.SpacingDecoration
import uiutils.ToastUtils
import snackbar.SnackbarFactory
import base.BaseFragment
import base.DataProvider
import appcomponent.AppComponentContract
import binding.RecentlyViewedBinding
import productnav.ProductNavArgs
import javax.inject.Inject

class RecentlyViewedProductsFragment : BaseFragment<RecentlyViewedPresenter, RecentlyViewedView, RecentlyViewedViewModel, RecentlyViewedComponent, RecentlyViewedBinding>(), RecentlyViewedView {

  lateinit var historyList: RecyclerView
  lateinit var emptyRecentlyViewed: NestedScrollView
  @Inject lateinit var jlImageLoader: ImageLoader
  @Inject lateinit var urlProvider: UrlProvider
  @Inject lateinit var deepLinkProcessor: DeepLinkProcessor
  @Inject lateinit var toolbarColorProvider: ToolbarColorProvider
  @Inject lateinit var decorationFactory: DecorationFactory

  lateinit var adapter: CategoriesAdapter

  override fun createComponent(
      dataProvider: DataProvider,
      appComponentContract: AppComponentContract
  ): RecentlyViewedComponent = RecentlyViewedComponent.Companion.create(appComponentContract, dataProvider)

  override fun bindModel(model: RecentlyViewedComponent?) {
    model?.a(this)
  }

  override fun getLayoutId(): Int = R.layout.fragment_history_product

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Built in onCreate rather than per view, so it outlives view recreation. The injected image
    // loader and URL provider must already be set here, or the lateinit access throws.
    adapter = CategoriesAdapter(
        saveToHistoryCallback = ::saveToHistory,
        removeProductCallback = presenter::removeProduct,
        jlImageLoader = jlImageLoader,
        urlProvider = urlProvider
    )
  }

  /**
   * Turns a tap on an item into a SaveToHistory event keyed by the product's originProductId,
   * posted through the presenter's view model.
   */
  private fun saveToHistory(product: ProductUIModel, position: Int) {
    val viewModel = presenter.viewModel
    viewModel.post(RecentlyViewedViewModel.SaveToHistory(product.originProductId))
  }

  override fun onDestroyView() {
    // The adapter lives longer than the view, so it is detached here to let the old RecyclerView
    // be released before the view is torn down.
    historyList.adapter = null
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    resources.getInteger(R.integer.columns_count)
    historyList = view.findViewById(R.id.historyList)
    emptyRecentlyViewed = view.findViewById(R.id.emptyRecentlyViewed)
    // The column count comes from resources, so it can differ between device configurations.
    val layoutManager = GridLayoutManager(context, resources.getInteger(R.integer.columns_count))
    historyList.layoutManager = layoutManager
    historyList.adapter = adapter
    // The decoration asks the adapter through whichLayout how each item is laid out, and applies
    // spacing on that basis.
    historyList.addItemDecoration(
        SpacingDecoration(
            decorationFactory.resources.getDimension(R.dimen.list_items_padding_between).toInt(),
            decorationFactory.resources.getDimension(R.dimen.gutter_double).toInt(),
            toolbarColorProvider.provideColor(),
            adapter::whichLayout,
            true
        )
    )
    // Stored for openProduct; if it is null there, no navigation happens.
    this.navController = NavHostFragment.findNavController(this)
  }

  override fun scrollToTop() {
    historyList.g0(0)
  }

  override fun openProduct(productId: String) {
    val args = ProductNavArgs().createBundle(productId, originScreen = 3)
    // Without a nav controller the call is skipped silently.
    navController?.let {
      val deepLinkUri = Uri.parse("com.android.navjlapp://www.shop.example/product_initial")
      deepLinkProcessor.navigate(it, deepLinkUri, args)
    }
  }

  override fun showProducts(products: List<Product2>) {
    // Hides the empty state before handing the new items to the adapter. showEmptyState only shows
    // that view and leaves the adapter's items as they are.
    emptyRecentlyViewed.visibility = View.GONE
    adapter.setItems(products)
  }

  override fun showEmptyState() {
    emptyRecentlyViewed.visibility = View.VISIBLE
  }

  override fun showRemovedSnackbar(product: Product) {
    product.let {
      // This needs the fragment to be attached to an Activity, since the cast fails otherwise.
      val context = context as Activity
      val text = requireContext().getString(R.string.one_item_removed)
      // The action carries this fragment and the removed product, and the callback reacts when the
      // snackbar is shown.
      val builder = SnackbarFactory.create(
          context,
          text,
          RemovedProductAction(this, it),
          SnackbarActionCallback()
      )
      ToastUtils.showSnackbar(
          builder, requireActivity().findViewById<ViewGroup>(R.id.snackbar_container),
          true
      )
    }
  }

  /**
   * Delegates to the base fragment's executeRunnable.
   */
  override fun postRunnable(runnable: Runnable) = executeRunnable(runnable)
  override fun getTitle(): String = getString(R.string.history_menu_title)
  override fun getToolbarColor(): Int = toolbarColorProvider.provideColor()
}
