/*
 * Shows one level of a category tree, either as a RecyclerView list or as a Compose screen, with
 * an A/B test on the view model choosing which. Two coroutines start in the constructor and, only
 * while the fragment is at least STARTED, collect the view model's state and event flows. States
 * drive the app bar, list and Compose view, and events become navigation calls. Navigation
 * arguments carry breadcrumb arrays built by collectCategories from this fragment's own nav args.
 * onResume either re-emits cached state or triggers a load, then records a page view, so each
 * resume reaches the state collector again.
 */
package com.renlelio.android.category.presentation.category

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import app.chanel3.ChanelFragmentArgs
import app.category.model.Element
import app.compose.setLambdaContent
import navigation.findNavigationHost
import app.ui.compose2.JLAppBar
import app.ui.compose2.hide
import app.ui.compose2.setSafeClick
import app.ui.compose2.show
import app.util2.hasFrontCamera
import app.util2.isArCoreSupported
import app.ralreno.CategoryDividerDecoration
import com.renlelio.android.category.R
import com.renlelio.android.category.databinding.FragmentCategoriesBinding
import com.renlelio.android.category.presentation.brands.BrandsFragmentArgs
import com.renlelio.android.content.WebViewContentFragmentArgs
import com.renlelio.android.core.models.destination.navigateWithDestination
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import com.renlelio.android.plp.PlpFragmentArgs
import com.renlelio.android.plp_new.presentation.PlpFragmentArgs as PlpNewFragmentArgs
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

@AndroidEntryPoint
class CategoriesFragment :
    HiltCategoriesFragment<CategoriesViewModel>(R.layout.fragment_categories) {

    /**
     * Scoped to this fragment, so it is shared by both collectors, onResume and the adapter's
     * click listener.
     */
    val viewModel by viewModels<CategoriesViewModel>()

    /**
     * Read lazily from the fragment arguments, so it is first touched inside collectCategories or
     * when building the view model.
     */
    private val navArgs: CategoriesFragmentArgs by navArgs()
    val binding: FragmentCategoriesBinding by viewBinding(CreateMethod.BIND)
    /**
     * Assigned in onCreate. The collectors only run at STARTED, which comes after onCreate, so
     * updateItems never sees it uninitialised.
     */
    lateinit var adapter: CategoriesFragmentFactory

    /**
     * Launched here rather than in onViewCreated, but repeatOnLifecycle(STARTED) delays collection
     * until the view and binding exist. It cancels collection at STOPPED and restarts it on the
     * next start.
     */
    init {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.stateFlow.collect { state ->
                    findNavigationHost()?.refresh()
                    when (state) {
                        is CategoriesViewModel.ViewState.Error -> {
                            findNavigationHost()?.postDelayed(state.runnable)
                        }
                        is CategoriesViewModel.ViewState.Loading -> {
                            findNavigationHost()?.clearSelection()
                        }
                        is CategoriesViewModel.ViewState.ShowCategories -> {
                            setAppBarTitle(state.title)
                            findNavigationHost()?.close()
                            adapter.updateItems(state.categories)
                            binding.rvCategories.setSafeClick { startPostponedEnterTransition() }
                            // onResume re-emits ShowCategories on each resume, so without this
                            // check a new divider decoration would be stacked on every return to
                            // the screen.
                            if ((0 until binding.rvCategories.itemDecorationCount).none { binding.rvCategories.getItemDecorationAt(it) is CategoryDividerDecoration }) {
                                binding.rvCategories.addItemDecoration(CategoryDividerDecoration(requireContext()))
                            }
                        }
                        is CategoriesViewModel.ViewState.ShowCategoriesCompose -> {
                            // The Compose path makes the compose view visible and hides the
                            // RecyclerView. The RecyclerView is also left without an adapter in
                            // this mode, as set up in onViewCreated.
                            binding.composeView.setLambdaContent { CategoriesScreenContent(this@CategoriesFragment, state.categoryPage).show() }
                            binding.composeView.show()
                            binding.rvCategories.hide()
                        }
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eventFlow.collect { event ->
                    when (event) {
                        CategoriesViewModel.Event.BackPressed -> onBackPressed()
                        is CategoriesViewModel.Event.OpenBrandsPage -> {
                            navigate(
                                R.id.action_global_brandsFragment,
                                BrandsFragmentArgs(event.categoryId, event.title).toBundle()
                            )
                        }
                        is CategoriesViewModel.Event.OpenChanelBrandPage -> {
                            navigate(
                                R.id.action_global_PLPFragment,
                                ChanelFragmentArgs(
                                    categoryCrumbs = collectCategories(
                                        event.title,
                                        event.parentTitle,
                                        ignoreTitle = true
                                    ).toTypedArray(),
                                    fragmentConfiguration = FragmentConfiguration()
                                ).toBundle()
                            )
                        }
                        is CategoriesViewModel.Event.OpenContentFragment -> {
                            navigate(
                                R.id.contentBrowseFragment, WebViewContentFragmentArgs(
                                    contentUrl = event.url,
                                    fragmentConfiguration = FragmentConfiguration()
                                ).toBundle()
                            )
                        }
                        is CategoriesViewModel.Event.OpenDiorBrandPage -> {
                            navigate(
                                R.id.contentBrowseFragment,
                                WebViewContentFragmentArgs(
                                    contentUrl = event.diorRedirectPath,
                                    showWebPage = true,
                                    searchRedirect = true,
                                    fragmentConfiguration = FragmentConfiguration(showCloseAppBarIcon = false)
                                ).toBundle()
                            )
                        }
                        is CategoriesViewModel.Event.OpenNewCategoriesFragment -> {
                            // Two breadcrumb lists are built for the next level. crumbs comes from
                            // this fragment's crumbs plus the tapped title. fullCrumbs comes from
                            // fullCrumbs plus the parent title, when it differs, plus the tapped
                            // title.
                            findNavigationHost()?.close()

                            val categoriesIds = collectCategories(event.title, null, ignoreTitle = false)
                            val parentCategoryIds = collectCategories(
                                event.title, event.parentTitle, ignoreTitle = true
                            )
                            navigate(
                                R.id.action_global_categoriesFragment,
                                CategoriesFragmentArgs(
                                    parentId = event.categoryId,
                                    parentName = event.title,
                                    crumbs = categoriesIds.toTypedArray(),
                                    fullCrumbs = parentCategoryIds.toTypedArray(),
                                    isCategoryFirstLevel = parentCategoryIds.isEmpty(),
                                    analyticsType = event.analyticsType,
                                    newCategoryId = ""
                                ).toBundle()
                            )
                        }
                        is CategoriesViewModel.Event.OpenPLPFragment -> {
                            findNavigationHost()?.close()
                            navigate(
                                R.id.PLPFragment,
                                PlpFragmentArgs(
                                    dataId = event.uuId,
                                    analyticsType = event.browseBy,
                                    categoryCrumbs = collectCategories(
                                        event.title,
                                        event.parentTitle,
                                        ignoreTitle = true
                                    ).toTypedArray()
                                ).toBundle()
                            )
                        }
                        is CategoriesViewModel.Event.OpenNewPLPFragment -> {
                            navigate(
                                R.id.plpFragment,
                                PlpNewFragmentArgs(
                                    category = event.categoryId,
                                    facetId = event.facetId,
                                    categoryCrumbs = collectCategories(
                                        event.title,
                                        event.parentTitle,
                                        ignoreTitle = true
                                    ).toTypedArray(),
                                    analyticsType = event.browseBy
                                ).toBundle()
                            )
                        }
                        is CategoriesViewModel.Event.OpenDestinationFragment -> {
                            navigateWithDestination(event.destination, event.bundle,
                                useNewPlp =  event.useNewPlp)
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a breadcrumb list. It starts from navArgs.fullCrumbs when ignoreTitle is true and
     * navArgs.crumbs otherwise, and puts parentName at index 0 unless it is already present. It
     * then appends parentTitle, only when ignoreTitle is set and parentTitle differs from title,
     * followed by title. Example: fullCrumbs [Home, Women], parentName Dresses, title Maxi,
     * parentTitle Long, ignoreTitle true gives [Dresses, Home, Women, Long, Maxi].
     */
    fun collectCategories(
        title: String?,
        parentTitle: String?,
        ignoreTitle: Boolean
    ): ArrayList<String> {
        return ArrayList<String>().apply {
            // With no arguments the nav-arg crumbs are skipped entirely, and the list holds only
            // the titles appended below.
            arguments?.let {
                if (ignoreTitle) {
                    navArgs.fullCrumbs?.let { addAll(it) }
                } else {
                    navArgs.crumbs?.let { addAll(it) }
                }
                val currentCategory = navArgs.parentName
                if (!contains(currentCategory)) add(0, currentCategory)
            }
            // A null title adds nothing here, even when parentTitle is set.
            title?.let { categoryTitle ->
                if (ignoreTitle && parentTitle != null && parentTitle != categoryTitle) {
                    add(parentTitle)
                }
                add(categoryTitle)
            }

        }
    }

    fun onElementClicked(element: Element) = viewModel.onElementClicked(element)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The click listener is a method reference on the view model, so clicks made before the
        // view exists still go to the same view model instance.
        adapter = CategoriesFragmentFactory(
            picassoImageLoader = picassoImageLoader,
            categoryClickListener = viewModel::onCategoryClicked
        )
    }

    override fun onResume() {
        super.onResume()
        val activity = requireActivity()
        // Only used by the experiment branch below, when a category page has to be loaded.
        val canUseAr = activity.hasFrontCamera() && activity.isArCoreSupported()
        if (viewModel.categoryNavigationAbTest.isExperiment()) {
            val state = viewModel.stateFlow.value
            // If a Compose page is already on screen, its page is put back into the state flow
            // instead of making a new load request.
            if (state is CategoriesViewModel.ViewState.ShowCategoriesCompose) {
                viewModel.mutableStateFlow.value =
                    CategoriesViewModel.ViewState.ShowCategoriesCompose(state.categoryPage)
            } else {
                viewModel.loadCategoryPage(canUseAr)
            }
        } else {
            // Outside the experiment, cached categories are re-emitted as ShowCategories, and a
            // request is made only when nothing is cached yet.
            val cachedCategories = viewModel.categoriesData
            if (cachedCategories != null) {
                viewModel.mutableStateFlow.value = CategoriesViewModel.ViewState.ShowCategories(
                    cachedCategories.categoryName,
                    cachedCategories.categories
                )
            } else {
                viewModel.makeCategoriesRequest()
            }
        }

        // Page view tracking: from the breadcrumbs if present, else from the department name
        val crumbs = viewModel.crumbs?.toList()
        val tracker = viewModel.departmentsTracker
        // The page name joins the breadcrumbs with ":" after a fixed prefix. Without crumbs it
        // uses the lowercased parent name, and when both are null no page view is sent.
        if (crumbs != null) {
            val pageName = "jl:departments:" + tracker.analyticsUtils.joinTitles(":", crumbs)
            tracker.coreTracker.trackPageView(pageName, "departments", "departments")
        } else {
            val departmentName = viewModel.parentName
            if (departmentName != null) {
                val pageName = "jl:departments:" + departmentName.lowercase()
                tracker.coreTracker.trackPageView(pageName, "departments", "departments")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The app bar is Compose content hosted inside the view-based layout, set on every view
        // creation.
        binding.appBarContainer.setLambdaContent {
            JLAppBar()
        }


        // The adapter is attached only in the list mode. In the experiment the RecyclerView keeps
        // no adapter and the Compose view shows the page.
        if (!viewModel.categoryNavigationAbTest.isExperiment()) {
            binding.rvCategories.adapter = adapter
        }
    }

}
