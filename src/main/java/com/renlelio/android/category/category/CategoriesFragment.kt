/*
 * Shows the top-level category list and carries out the presenter's routing to sub-category
 * screens, product lists, the brands screen, the Chanel screen and an unavailable-category dialog.
 * Set-up mirrors BrandsFragment: a RefinementsPresenter over the application's refinements cache,
 * field injection from the CategoryScope, an adapter built in onCreate around a
 * CategoryClickFunction, and views plus the nav controller bound in onViewCreated. The toolbar
 * title is whatever the presenter last passed to setTitle.
 */
package com.renlelio.android.category.category

import adapters.CategoriesAdapter
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import appdi.AppComponentContract
import categoriesmvp.CategoriesPresenter
import categoriesmvp.CategoriesRouter
import categoriesmvp.CategoriesView
import categorydi.CategoryScope
import categorydi.RefinementsPresenter
import com.renlelio.android.R
import com.renlelio.android.product_common.di.RefinementsDataCacheContract
import deeplink.DeepLinkProcessor
import dialogs.AlertDialogs
import imageloader.ImageLoader
import javax.inject.Inject
import app.ui.stub.ViewTypes as Product2
import mvp.BaseFragment
import mvp.DataProvider
import plp.PlpBundleBuilder
import toolbar.ToolbarColorProvider
import utils.ApplicationUtils
import viewstate.FragmentState

class CategoriesFragment :
    BaseFragment<CategoriesPresenter, CategoriesView, CategoriesRouter, CategoryScope, FragmentState>(),
    CategoriesView {

    private lateinit var categoriesRecyclerView: RecyclerView
    private lateinit var adapter: CategoriesAdapter
    /**
     * This backs getTitleText, and setTitle replaces it and then calls bindTitle right away.
     */
    private var title: String = ""

    @Inject
    lateinit var deepLinkProcessor: DeepLinkProcessor

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var applicationUtils: ApplicationUtils

    @Inject
    lateinit var toolbarColorProvider: ToolbarColorProvider

    override val layoutId: Int
        get() = R.layout.fragment_categories

    override fun getToolbarColor(): Int {
        return toolbarColorProvider.provideColor()
    }

    /**
     * Casts the untyped component to CategoryScope, so a null one skips injection.
     */
    override fun attachToPresenter(presentedComponent: Any?) {
        (presentedComponent as CategoryScope?)?.injectCategories(this)
    }

    override fun createPresenter(dataProvider: DataProvider, appComponentContract: AppComponentContract): Any {
        // The cast requires the application to implement RefinementsDataCacheContract, and
        // BrandsFragment builds its presenter the same way.
        val refinementsDataCache =
            (requireActivity().application as RefinementsDataCacheContract).getRefinementsDataCache()
        return RefinementsPresenter(appComponentContract, dataProvider, refinementsDataCache)
    }

    override fun postRunnable(runnable: Runnable) {
        runOnHandler(runnable)
    }

    override fun showCategories(items: List<Product2>) {
        adapter.setItems(items)
    }

    override fun openBrands() {
        navController?.let {
            deepLinkProcessor.navigate(
                navController = it,
                deepLink = Uri.parse("com.android.navjlapp://www.shop.example/brands")
            )
        }
    }

    override fun openSubCategories(categoryId: String, title: String, analyticsType: Int) {
        // CategoryClickFunction casts routeArguments' analytics_type to Number, so this value must
        // stay numeric. new_category_id and parent_name carry the clicked category's id and title.
        val bundle = bundleOf(
            Pair("parent_id", ""),
            Pair("new_category_id", categoryId),
            Pair("parent_name", title),
            Pair("analytics_type", analyticsType)
        )
        navController?.let {
            // Unlike the other navigations here, this one passes clearBackStack = false.
            deepLinkProcessor.navigate(
                navController = it,
                deepLink = Uri.parse("com.android.navjlapp://www.shop.example/categories"),
                bundle = bundle,
                clearBackStack = false
            )
        }
    }

    override fun showCategoryUnavailable() {
        AlertDialogs.showDialog("cat-not-av", requireActivity())
    }

    override fun openProductList(uuid: String, analyticsType: Int) {
        // Unlike BrandsFragment's version, this builds the bundle without shouldRefreshOnPause, so
        // the builder's default applies.
        val bundle = PlpBundleBuilder()
            .build(uuid, analyticsType)
        navController?.let {
            deepLinkProcessor.navigate(
                navController = it,
                deepLink = Uri.parse("com.android.navjlapp://www.shop.example/plp"),
                bundle = bundle
            )
        }
    }

    override fun setTitle(title: String) {
        this.title = title
        bindTitle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built once per fragment instance and before any view exists, so onViewCreated can
        // reattach the same adapter. It needs the presenter and the injected fields to be ready.
        adapter = CategoriesAdapter(
            imageLoader,
            applicationUtils,
            CategoryClickFunction(presenter)
        )
    }

    override fun onResume() {
        super.onResume()
        // This overrides the toolbar with a fixed color each time the fragment resumes.
        setToolbarColor(ContextCompat.getColor(requireContext(), R.color.green_3))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        categoriesRecyclerView = view.findViewById(R.id.rvCategories)
        // The navigation methods do nothing until this assignment, because each one checks
        // navController for null.
        navController = NavHostFragment.findNavController(this)
        categoriesRecyclerView.adapter = adapter
    }

    override fun openChanel() {
        navController?.let {
            deepLinkProcessor.navigate(
                navController = it,
                deepLink = Uri.parse("com.android.navjlapp://www.shop.example/chanel")
            )
        }
    }

    override fun getTitleText(): String {
        return title
    }
}
