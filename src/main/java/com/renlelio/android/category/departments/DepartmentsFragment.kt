/*
 * Shows a grid of departments with a search field and a barcode button. The presenter pushes rows
 * through showDepartments and receives taps through callbacks wired to the adapter and the views.
 * It then calls back openCategory, openSearch or openBrands, which navigate by deep-link URI with
 * a Bundle of arguments. The adapter is built once in onCreate, attached to the RecyclerView in
 * onViewCreated and detached in onDestroyView. navController is also set in onViewCreated, so
 * every navigation call before that point is skipped by its null-safe call.
 */
package com.renlelio.android.category.departments

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import appdi.AppComponentContract
import base.BaseFragment
import base.DataProvider
import base.ToolbarHost
import binding.FragmentBinding
import com.renlelio.android.R
import decorations.GridSpacingDecoration
import deeplinks.DeepLinkProcessor
import departmentsdi.DepartmentsComponent
import departmentslist.DepartmentsAdapter
import departmentsscreen.DepartmentsPresenter
import departmentsscreen.DepartmentsSpanSizeLookup
import departmentsscreen.DepartmentsView
import departmentsscreen.DepartmentsViewModel
import helpers.AbTestingHelper
import images.ImageLoader
import app.ui.stub.ViewTypes as Product
import productcommon.RefinementsDataCacheContract
import toolbar.ToolbarColorProvider
import javax.inject.Inject

class DepartmentsFragment :
    BaseFragment<DepartmentsPresenter, DepartmentsView, DepartmentsViewModel, DepartmentsComponent, FragmentBinding>(),
    DepartmentsView {
    lateinit var searchRoot: View
    lateinit var etSearch: View
    lateinit var ivBarcode: View
    lateinit var rvDepartments: RecyclerView
    /**
     * Created once per fragment instance, so it survives view recreation and is reattached to each
     * new RecyclerView.
     */
    lateinit var adapter: DepartmentsAdapter
    @Inject
    lateinit var deepLinkProcessor: DeepLinkProcessor
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var abTestingHelper: AbTestingHelper
    @Inject
    lateinit var toolbarColorProvider: ToolbarColorProvider

    override fun getLayoutId(): Int = R.layout.fragment_departments

    override fun getSearchHint(): String = getString(R.string.search_title)

    override fun getToolbarColor(): Int = toolbarColorProvider.color()

    /**
     * Replaces the adapter contents with the rows chosen by the presenter.
     */
    override fun showDepartments(items: List<Product>) {
        adapter.setItems(items)
    }

    override fun openCategory(categoryId: String, title: String, analyticsType: Int) {
        // These keys are read by the categories destination; the tapped department becomes the new
        // category, and its title becomes the parent name.
        val bundle = bundleOf(
            "parent_id" to "",
            "new_category_id" to categoryId,
            "parent_name" to title,
            "analytics_type" to analyticsType
        )
        // navController stays null until onViewCreated, so a call made earlier does nothing.
        navController?.let {
            deepLinkProcessor.navigate(
                it,
                Uri.parse("com.android.navjlapp://www.renlelio.com/categories"),
                bundle
            )
        }
    }

    override fun openSearch(searchTerm: String?) {
        // True only when a term was given and navController exists, in which case the term is
        // passed in the bundle; for example, a null term yields false and falls through to the
        // plain search below.
        val isDeeplinked = searchTerm?.let {
            val bundle = Bundle().apply {
                putString("search_term", it)
            }
            navController?.let { navController ->
                deepLinkProcessor.navigate(
                    navController,
                    Uri.parse("com.android.navjlapp://www.renlelio.com/search"),
                    bundle
                )
                true
            } ?: false
        } ?: false

        // This fallback opens search without arguments; if navController is null here too, nothing
        // happens.
        if (!isDeeplinked)
            navController?.let {
                deepLinkProcessor.navigate(
                    it,
                    Uri.parse("com.android.navjlapp://www.renlelio.com/search")
                )
            }
    }

    /**
     * Sends the tapped department's id as category_id to the brands destination.
     */
    override fun openBrands(categoryId: String) {
        val bundle = Bundle().apply {
            putString("category_id", categoryId)
        }
        navController?.let { navController ->
            deepLinkProcessor.navigate(
                navController,
                Uri.parse("com.android.navjlapp://www.renlelio.com/brands"),
                bundle
            )
        }
    }

    override fun postRunnable(runnable: Runnable) {
        postOnView(runnable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = DepartmentsAdapter(
            presenter::onDepartmentClicked,
            imageLoader,
            abTestingHelper
        )
    }

    /**
     * Uses the same colour resource that onResume applies.
     */
    override fun applyStatusBarColor() {
        (requireActivity() as ToolbarHost).updateStatusBar(
            1,
            false,
            ContextCompat.getColor(requireContext(), R.color.green_3)
        )
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, so returning to this screen restores the colour after another
        // screen changed it.
        setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.green_3))
    }

    override fun onDestroyView() {
        // Detaching before super lets the RecyclerView drop its link to the adapter, which
        // outlives the view, so the old view hierarchy is not kept alive through it.
        rvDepartments.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = NavHostFragment.findNavController(this)
        searchRoot = view.findViewById(R.id.searchFieldRoot)
        etSearch = view.findViewById(R.id.etSearch)
        // Not focusable, so a tap reaches the click listener and opens search instead of raising
        // the keyboard here.
        etSearch.isFocusable = false
        rvDepartments = view.findViewById(R.id.rvDepartments)
        ivBarcode = view.findViewById(R.id.ivBarcode)

        searchRoot.setOnClickListener { presenter.onSearchClick() }
        etSearch.setOnClickListener { presenter.onSearchClick() }
        ivBarcode.setOnClickListener { presenter.onBarcodeClick() }
        val columnCount = resources.getInteger(R.integer.columns_count)
        val gridLayoutManager = GridLayoutManager(context, columnCount)
        // The lookup receives the fragment and the column count, so items can span several of
        // those columns.
        gridLayoutManager.spanSizeLookup = DepartmentsSpanSizeLookup(this, columnCount)
        rvDepartments.adapter = adapter
        rvDepartments.layoutManager = gridLayoutManager

        // two-column layouts use the full gutter, all others one and a half
        val gutterOffset = if (columnCount == 2) resources.getDimension(R.dimen.gutter) else
            resources.getDimension(R.dimen.gutter_one_half)
        // The outer gutter is chosen above, inner and bottom spacing use half a gutter, and the
        // adapter is handed over with the spacing values.
        rvDepartments.addItemDecoration(
            GridSpacingDecoration(
                spacing = gutterOffset.toInt(),
                innerSpacing = resources.getDimension(R.dimen.half_gutter).toInt(),
                bottomSpacing = resources.getDimension(R.dimen.half_gutter).toInt(),
                dataAdapter = adapter,
                outerSpacing = resources.getDimension(R.dimen.base_product_padding).toInt()
            )
        )

        // Clearing the arguments after one dispatch stops a recreated view from sending the same
        // search term again.
        arguments?.getString("search_term")?.let {
            presenter.viewModel.dispatch(DepartmentsViewModel.SearchTerm(it))
            arguments = null
        }
    }

    override fun attachView(component: DepartmentsComponent?) {
        component?.bind(this)
    }

    /**
     * The refinements cache comes from the Application, which must implement
     * RefinementsDataCacheContract, or the cast throws.
     */
    override fun createPresenter(
        dataProvider: DataProvider,
        appComponentContract: AppComponentContract
    ): DepartmentsComponent {
        return DepartmentsComponent.create(
            appComponentContract,
            dataProvider,
            (requireActivity().application as RefinementsDataCacheContract).refinementsDataCache()
        )
    }

    companion object {
        const val defaultValue = 0
    }
}
