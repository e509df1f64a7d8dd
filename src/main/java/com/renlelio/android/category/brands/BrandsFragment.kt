/*
 * Shows the brand list in a fast-scrolling RecyclerView and carries out the navigation its
 * presenter asks for. createPresenter builds a RefinementsPresenter over the application's
 * refinements cache, and attachToPresenter injects this fragment's fields from the CategoryScope.
 * onCreate builds the adapter around a BrandClickFunction bound to the presenter, and
 * onViewCreated wires the views and the nav controller. Product-list and Chanel requests then go
 * out as deep links through the injected DeepLinkProcessor.
 */
package com.renlelio.android.category.brands

import adapters.BrandsAdapter
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import appdi.AppComponentContract
import brandsmvp.BrandsPresenter
import brandsmvp.BrandsRouter
import brandsmvp.BrandsView
import categorydi.CategoryScope
import categorydi.RefinementsPresenter
import com.futuremind.recyclerviewfastscroll.FastScroller
import com.renlelio.android.R
import com.renlelio.android.product_common.di.RefinementsDataCacheContract
import deeplink.DeepLinkProcessor
import imageloader.ImageLoader
import javax.inject.Inject
import app.ui.stub.ViewTypes as Product2
import mvp.BaseFragment
import mvp.DataProvider
import plp.PlpBundleBuilder
import toolbar.ToolbarColorProvider
import utils.ApplicationUtils
import viewstate.FragmentState

class BrandsFragment :
    BaseFragment<BrandsPresenter, BrandsView, BrandsRouter, CategoryScope, FragmentState>(),
    BrandsView {

    private lateinit var brandsRecyclerView: RecyclerView
    private lateinit var fastScroller: FastScroller
    private lateinit var adapter: BrandsAdapter

    @Inject
    lateinit var deepLinkProcessor: DeepLinkProcessor

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var applicationUtils: ApplicationUtils

    @Inject
    lateinit var toolbarColorProvider: ToolbarColorProvider

    override val layoutId: Int
        get() = R.layout.fragment_brands

    /**
     * The component arrives untyped and is cast to CategoryScope, and a null component skips
     * injection entirely.
     */
    override fun attachToPresenter(presentedComponent: Any?) {
        (presentedComponent as CategoryScope?)?.injectBrands(this)
    }

    override fun openProductList(
        uuid: String,
        analyticsType: Int,
        shouldRefreshOnPause: Boolean
    ) {
        // The bundle carries the cache id and analytics type to the product-list screen, and
        // navigation is skipped while navController is null, since this fragment assigns it only
        // in onViewCreated.
        val bundle = PlpBundleBuilder()
            .build(uuid, analyticsType, shouldRefreshOnPause = shouldRefreshOnPause)
        navController?.let {
            deepLinkProcessor.navigate(
                navController = it,
                deepLink = Uri.parse("com.android.navjlapp://www.shop.example/plp"),
                bundle = bundle
            )
        }
    }

    override fun createPresenter(dataProvider: DataProvider, appComponentContract: AppComponentContract): Any {
        // This requires the application class to implement RefinementsDataCacheContract, otherwise
        // the cast throws, and CategoriesFragment reads the cache the same way.
        val refinementsDataCache =
            (requireActivity().application as RefinementsDataCacheContract).getRefinementsDataCache()
        return RefinementsPresenter(appComponentContract, dataProvider, refinementsDataCache)
    }

    override fun postRunnable(runnable: Runnable) {
        runOnHandler(runnable)
    }

    override fun getToolbarColor(): Int {
        return toolbarColorProvider.provideColor()
    }

    override fun getTitleText(): String {
        return getString(R.string.shop_by_brand)
    }

    override fun showBrands(items: List<Product2>) {
        adapter.setItems(items)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is built once per fragment instance, before any view exists, so
        // onViewCreated can reattach it. It needs the presenter and the injected imageLoader and
        // applicationUtils to be ready by this point.
        adapter = BrandsAdapter(
            imageLoader,
            applicationUtils,
            BrandClickFunction(presenter)
        )
    }

    override fun onResume() {
        super.onResume()
        // This reapplies a fixed resource color to the toolbar on every resume.
        setToolbarColor(ContextCompat.getColor(requireContext(), R.color.green_3))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        brandsRecyclerView = view.findViewById(R.id.rvBrands)
        fastScroller = view.findViewById(R.id.fastScroll)
        navController = NavHostFragment.findNavController(this)
        brandsRecyclerView.adapter = adapter
        fastScroller.setRecyclerView(brandsRecyclerView)
    }

    override fun openChanel() {
        navController?.let {
            deepLinkProcessor.navigate(
                navController = it,
                deepLink = Uri.parse("com.android.navjlapp://www.shop.example/chanel")
            )
        }
    }
}
