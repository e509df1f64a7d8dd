/*
 * Shows the shopping departments screen and turns the view model's state and one-shot events into
 * UI updates and navigation. onCreate builds the adapter and onViewCreated wires the header,
 * search bar and back icon. Unless the discover-page experiment is on, onViewCreated also sets up
 * the department grid. Each onResume asks the view model to load departments, and the two
 * collectors started in init then render each state or route each event. The adapter and binding
 * are only touched inside those collectors after the fragment is started, so the lateinit adapter
 * is set by then.
 */
package com.renlelio.android.category.presentation.departments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import app.compose.setLambdaContent
import app.ralreno.SectionRowDecoration
import app.util2.hasFrontCamera
import app.util2.isArCoreSupported
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.category.R
import com.renlelio.android.category.databinding.FragmentDepartmentsBinding
import com.renlelio.android.category.presentation.brands.BrandsFragmentArgs
import com.renlelio.android.category.presentation.category.CategoriesFragmentArgs
import com.renlelio.android.category.presentation.departments.DepartmentsViewModel.Event
import com.renlelio.android.core.models.destination.navigateWithDestination
import com.renlelio.android.search.presentation.SearchFragmentArgs
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import navigation.findNavigationHost
import app.compose.AppTheme
import com.renlelio.android.category.presentation.departments.SpanSizeLookup as DepartmentsSpanSizeLookup

@AndroidEntryPoint
class DepartmentsFragment : HiltDepartmentsFragment<DepartmentsViewModel>(R.layout.fragment_departments) {

    private val binding: FragmentDepartmentsBinding by viewBinding()
    private val viewModel: DepartmentsViewModel by viewModels()
    /**
     * Created in onCreate and shared by the grid and the ShowDepartments branch; reading it before
     * onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: DepartmentsAdapter

    init {
        // Launched at construction, but repeatOnLifecycle runs the block only while STARTED, which
        // comes after onCreate and onViewCreated. Collection is cancelled on stop and restarted on
        // the next start.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Every emitted state first refreshes the navigation host, whatever branch
                // follows.
                viewModel.uiState.collect { uiState ->
                    findNavigationHost()?.refresh()
                    // Plain department lists go to the adapter, and the compose variant renders
                    // the footer instead. Loading clears the host's selection, Error hands the
                    // state's runnable to the host to post, and any other state only gets the
                    // refresh above.
                    when (uiState) {
                        is DepartmentsViewModel.UiState.ShowDepartments -> {
                            findNavigationHost()?.close()
                            adapter.updateItems(uiState.departments)
                        }
                        is DepartmentsViewModel.UiState.ShowDepartmentsCompose -> {
                            // Footer department clicks reach the same view model handler as
                            // adapter clicks; the second callback opens the categories page with a
                            // fixed title.
                            binding.footerCompose.setLambdaContent {
                                AppTheme {
                                    DepartmentsFooter(
                                        uiState.categoryPage,
                                        picassoImageLoader,
                                        {
                                            viewModel.onDepartmentClicked(it)
                                        },
                                        {
                                            viewModel.openNewCategoriesFragment("In Focus")
                                        }
                                    )
                                }
                            }
                        }
                        is DepartmentsViewModel.UiState.Loading -> {
                            findNavigationHost()?.clearSelection()
                        }
                        is DepartmentsViewModel.UiState.Error -> {
                            findNavigationHost()?.postDelayed(uiState.runnable)
                        }
                        else -> {}
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each event closes the navigation host before navigating, so nothing the host
                // shows is left over the new page.
                viewModel.events.collect { event ->
                    findNavigationHost()?.close()
                    when (event) {
                        is Event.OpenDestination -> navigateWithDestination(
                            event.destination,
                            event.bundle,
                            useNewPlp = event.useNewPlp
                        )
                        is Event.OpenBrandsPage -> navigateTo(
                            R.id.brands_fragment,
                            BrandsFragmentArgs(event.id, event.title).toBundle()
                        )
                        is Event.OpenNewCategoriesFragment -> navigateTo(
                            R.id.new_categories_fragment,
                            CategoriesFragmentArgs(
                                event.id,
                                event.title,
                                event.analyticsType
                            ).toBundle()
                        )
                        is Event.OpenSearchFragment -> navigateTo(
                            R.id.search_fragment,
                            SearchFragmentArgs(
                                searchTerm = event.searchTerm ?: ""
                            ).toBundle()
                        )
                        // Has no payload, so it is matched by equality rather than by type.
                        Event.ScanOrRequestPermission -> navigationViewModel.openScanOrRequestPermission(false, false)
                    }
                }
            }
        }
    }

    /**
     * Depends on the A/B test: the experiment group sees the discover title, everyone else the
     * shop title.
     */
    override val title: String get() = when (viewModel.homepageDiscoverShopTabTitleAbTest.isExperiment()) {
        true -> getString(R.string.menu_discover)
        false -> getString(R.string.menu_shop)
    }

    override fun getNavigationIconVisible(): Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built before the view exists, so the grid in onViewCreated and the state collector can
        // both use it; item clicks go straight to the view model.
        adapter = DepartmentsAdapter(viewModel::onDepartmentClicked, picassoImageLoader)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so departments are requested again after returning to the page.
        // The flag is true only when the activity has a front camera and ARCore support; without a
        // front camera the ARCore check is skipped.
        viewModel.showDepartments(requireActivity().let { it.hasFrontCamera() && it.isArCoreSupported() })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.searchBinding.apply {

            // Sits inside the search binding's apply block but writes to the outer binding's
            // header view; the header reads the view model's saved state handle.
            binding.headerCompose.setLambdaContent {
                AppTheme {
                    DepartmentsHeader(
                        viewModel.stateHandle
                    )
                }
            }

            rootLayout.setBackgroundColor(requireContext().getColor(R.color.white))
            searchEditText.apply {
                // With focus disabled, a tap never opens the keyboard here, so both the container
                // and the field act as buttons that open the search page.
                isFocusable = false
                searchContainer.setOnClickListener {
                    closePageAndOpenSearch(findNavigationHost())
                }

                setOnClickListener {
                    closePageAndOpenSearch(findNavigationHost())
                }
            }
            leadingIcon.setOnClickListener {
                // In add-from-recipe mode the icon returns a result and finishes instead of doing
                // a normal back press.
                if (viewModel.isAddFromRecipeFragment) {
                    viewModel.updateAddFromRecipeFragmentResultAndFinish()
                } else {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        }

        // When the experiment is on, this fragment gives the list no adapter, layout manager or
        // decoration.
        if (!viewModel.categoryDiscoverPageAbTest.isExperiment()) {
            val numberOfSpans = resources.getInteger(R.integer.span_3)
            val layoutManager = GridLayoutManager(context, numberOfSpans)
            // The lookup receives the fragment and the same span count, so item widths match the
            // grid's columns.
            layoutManager.spanSizeLookup = DepartmentsSpanSizeLookup(this, numberOfSpans)
            binding.departmentsList.apply {
                adapter = this@DepartmentsFragment.adapter
                this.layoutManager = layoutManager

                // apply section separator decoration
                val topOffset = this@DepartmentsFragment.resources.getDimension(
                    if (numberOfSpans == 2) R.dimen.section_item_top_margin_standard
                    else R.dimen.section_item_top_margin_large
                ).toInt()
                // The middle and bottom offsets come from the same dimension, so they are always
                // equal.
                val middleOffset = this.resources.getDimension(R.dimen.small_spacing).toInt()
                val bottomOffset = this.resources.getDimension(R.dimen.small_spacing).toInt()
                val sectionOffset = this.resources.getDimension(R.dimen.offset_tiny).toInt()
                // The decoration is given the adapter so it can place gaps by section; the top gap
                // depends on the column count, standard for 2 columns and large for any other.
                val decoration = SectionRowDecoration(
                    topOffset,
                    middleOffset,
                    bottomOffset,
                    this@DepartmentsFragment.adapter,
                    sectionOffset
                )
                // Keeps the top gap on the first row as well.
                decoration.discardTopOffset = false
                addItemDecoration(decoration)
            }
        }
    }
}
