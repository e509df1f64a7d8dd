/*
 * Shows products in a grid and turns product clicks into navigation to a product page.
 * createPresenter builds an InspirationPresenter from two caches taken from the Application,
 * bindPresenter attaches this view to the presenter it is given, and the presenter property is
 * cast to InspirationViewModel both for the title and for the adapter's click callback. onCreate
 * must build the adapter before onViewCreated installs it on the list, and showItems passes
 * product lists to that adapter. onViewCreated also stores the nav controller that
 * navigateToProduct needs.
 */
package com.renlelio.android.plp.inspiration

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlelio.android.R
import javax.inject.Inject
import modules.InspirationModule
import app.ui.stub.ViewTypes as Product2
import adapters.InspirationAdapter
import imageloading.ImageLoader
import urls.UrlProvider
import urls.UrlUtils
import productutils.ProductUtils
import deeplinks.DeepLinkProcessor
import decorations.GridSpacingDecoration
import productargs.ProductArgsBuilder
import cachecontracts.ProductCacheContract
import cachecontracts.RefinementsDataCacheContract
import basefragment.BaseFragment2
import basefragment.DataProvider
import appcomponent.AppComponentContract
import inspirationui.InspirationView
import inspirationui.InspirationViewModel
import inspirationui.InspirationSpanSizeLookup
import inspirationdi.InspirationComponent
import inspirationdi.InspirationPresenter

class InspirationFragment : BaseFragment2(), InspirationView {
    /**
     * Built in onCreate; because it is lateinit, reading it before then throws.
     */
    lateinit var adapter: InspirationAdapter
    lateinit var rvProducts: RecyclerView
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var urlProvider: UrlProvider
    @Inject
    lateinit var productUtils: ProductUtils
    @Inject
    lateinit var urlUtils: UrlUtils<*>
    @Inject
    lateinit var deepLinkProcessor: DeepLinkProcessor
    override val layoutResId: Int
        get() = R.layout.fragment_inspiration

    /**
     * A null presenter skips attach through the safe call, but a non-null object of another type
     * throws ClassCastException.
     */
    public override fun bindPresenter(presenter: Any?) {
        (presenter as InspirationComponent?)?.attach(this)
    }

    override fun showItems(items: List<Product2>) {
        adapter.setItems(items)
    }

    /**
     * The Application must implement both ProductCacheContract and RefinementsDataCacheContract,
     * or these casts throw.
     */
    override fun createPresenter(dataProvider: DataProvider, appComponentContract: AppComponentContract): Any {
        val productCache =
            (requireActivity().application as ProductCacheContract).productCache()
        val refinementsDataCache = (requireActivity().application as RefinementsDataCacheContract)
            .refinementsDataCache()
        return InspirationPresenter(InspirationModule(), appComponentContract, dataProvider, productCache,
            refinementsDataCache, null)
    }

    /**
     * Only productId, position and findingReference vary; every other argument to build is fixed.
     * Navigation is silently skipped while navController is null, for example before onViewCreated
     * assigns it.
     */
    override fun navigateToProduct(productId: String, position: Int, findingReference: String) {
        val bundle = ProductArgsBuilder().build(productId, null, position, false, null,
            findingReference, false, false, false, false, null)
        // The property is copied into a local val so the null check below smart-casts it.
        val navController = navController
        if (navController != null) {
            deepLinkProcessor.navigate(navController, Uri.parse("com.android.navjlapp://www.shop.example/product_initial"), bundle)
        }
    }

    override fun runWhenReady(runnable: Runnable) {
        postRunnable(runnable)
    }

    /**
     * A blank view model title, whether empty or only whitespace, falls back to the shop_the_style
     * string.
     */
    public override val title: String
        get() {
            val viewModel = presenter as InspirationViewModel
            var title = viewModel.state.title.value
            if (title.isBlank()) {
                title = getString(R.string.shop_the_style)
            }
            return title
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = presenter as InspirationViewModel
        // Clicks go straight to the view model through this bound reference rather than through
        // the fragment.
        adapter = InspirationAdapter(imageLoader, urlProvider, productUtils, urlUtils, viewModel::onProductClicked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvProducts = view.findViewById(R.id.rvProducts)
        navController = NavHostFragment.findNavController(this)
        // The column count comes from resources, so it can vary by configuration; the span lookup
        // gets the same count so its spans match the grid.
        val columnCount = resources.getInteger(R.integer.columns_count)
        val layoutManager = GridLayoutManager(context, columnCount)
        layoutManager.setSpanSizeLookup(InspirationSpanSizeLookup(this, columnCount))
        rvProducts.setLayoutManager(layoutManager)
        // Two columns get a full gutter, any other count half of one
        val gutterRight = if (columnCount == 2) resources.getDimension(R.dimen.gutter)
        else resources.getDimension(R.dimen.gutter_one_half)
        val spacingDecoration = GridSpacingDecoration(
            gutterRight.toInt(),
            resources.getDimension(R.dimen.gutter).toInt(),
            resources.getDimension(R.dimen.gutter_one_half).toInt(),
            adapter,
            resources.getDimension(R.dimen.half_gutter).toInt()
        )
        // Edge spacing is switched off before the decoration is added to the list.
        spacingDecoration.setIncludeEdge(false)
        rvProducts.addItemDecoration(spacingDecoration)
        // The adapter is set last, after the layout manager and the spacing decoration are in
        // place.
        rvProducts.setAdapter(adapter)
    }
}
