/*
 * Shows a list of brands loaded by BrandsViewModel and routes brand taps to a web page, a
 * dedicated brand page or one of two product list screens. In init, two collectors are started on
 * lifecycleScope: one reads view state and one reads navigation events, and both restart whenever
 * the fragment reaches STARTED. onCreate builds the adapter, onViewCreated attaches it along with
 * the Compose app bar, and onResume asks the view model to load brands. The collectors use adapter
 * and binding, so they depend on fragment lifecycle order, where onCreate and onViewCreated run
 * before STARTED.
 */
package com.renlelio.android.category.presentation.brands

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import app.ui.compose2.JLAppBar
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import app.category.ui.CategoryBannerDelegate
import app.category.ui.CategorySectionDelegate
import com.renlelio.android.category.R
import com.renlelio.android.category.databinding.FragmentBrandsBinding
import com.renlelio.android.content.WebViewContentFragmentArgs
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import com.renlelio.android.plp.PlpFragmentArgs
import com.renlelio.android.plp_new.presentation.PlpFragmentArgs as PlpNewFragmentArgs
import app.compose.setLambdaContent
import kotlinx.coroutines.launch
import navigation.findNavigationHost
import app.ralreno.CategoryDividerDecoration
import com.renlelio.android.category.presentation.brands.BrandsViewModel.BrandsNavigationEvent
import com.renlelio.android.category.presentation.brands.BrandsViewModel.BrandsViewState

class BrandsFragment
    : HiltBrandsFragment<BrandsViewModel>(R.layout.fragment_brands) {

    private val args: BrandsFragmentArgs by navArgs()

    private val binding: FragmentBrandsBinding by viewBinding(CreateMethod.BIND)

    private val viewModel: BrandsViewModel by viewModels()

    private val parentName: String by lazy { args.parentName }

    // Assigned in onCreate and kept for the fragment's whole life, so it survives view recreation;
    // reading it earlier throws UninitializedPropertyAccessException.
    private lateinit var adapter: BrandSectionIndexer

    init {
        // Collectors are registered at construction and follow the fragment's STARTED state
        lifecycleScope.launch {
            // Collection stops below STARTED and starts again on the next start, so state is never
            // applied to a stopped or destroyed view.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect {
                    // Runs for every emitted state, before the branch for that state is chosen.
                    navigationHost?.refresh()
                    when (it) {
                        is BrandsViewState.Loading -> findNavigationHost()?.clearSelection()
                        is BrandsViewState.ShowBrands -> {
                            findNavigationHost()?.close()

                            // Replaces the adapter's contents with the brands carried by this
                            // state.
                            adapter.updateItems(it.brands)

                            // ShowBrands can arrive many times, for example after each reload in
                            // onResume. The count check keeps dividers from stacking. It is read
                            // from the current RecyclerView, so a recreated view gets one fresh
                            // decoration.
                            if (binding.brandsList.itemDecorationCount == 0) {
                                binding.brandsList.addItemDecoration(
                                    CategoryDividerDecoration(requireContext())
                                )
                            }
                        }
                        is BrandsViewState.Error -> findNavigationHost()?.postDelayed(it.runnable)
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Every event closes the navigation host before navigating, whichever destination
                // is chosen.
                viewModel.events.collect { brandsEvent ->
                    findNavigationHost()?.close()
                    when (brandsEvent) {
                        is BrandsNavigationEvent.OpenDiorBrandPage ->
                            navigateToDestination(
                                resId = R.id.openWebView,
                                args = WebViewContentFragmentArgs(
                                    contentUrl = brandsEvent.path,
                                    showWebPage = true,
                                    searchRedirect = true,
                                    fragmentConfiguration = FragmentConfiguration(
                                        showCloseAppBarIcon = false
                                    )
                                ).toBundle()
                            )
                        // An object case, so it is matched without is and passes no arguments.
                        BrandsNavigationEvent.OpenChanelBrandPage ->
                            navigateToDestination(resId = R.id.openChanelPage)
                        is BrandsNavigationEvent.OpenPLPFragment ->
                            navigateToDestination(
                                resId = R.id.openPlp,
                                args = PlpFragmentArgs(
                                    dataId = brandsEvent.idInCache,
                                    analyticsType = brandsEvent.analyticsType,
                                    isAnydayBrand = brandsEvent.anydayBrand,
                                    isEntryAnydayBrand = brandsEvent.entryAnydayBrand,
                                    isRenleLioBrand = brandsEvent.renleLioBrand
                                ).toBundle()
                            )
                        is BrandsNavigationEvent.OpenNewPLPFragment ->
                            navigateToDestination(
                                resId = R.id.openNewPlp,
                                args = PlpNewFragmentArgs(
                                    category = brandsEvent.categoryId,
                                    facetId = brandsEvent.facetId
                                ).toBundle()
                            )
                    }
                }
            }
        }
    }

    // Resolved from resources on each access, so it needs an attached context.
    override val title: String get() {
        return getString(R.string.common_text_brands)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Built once per fragment instance. Delegates are added with += in this order.
        adapter = BrandSectionIndexer().apply {
            this += CategoryBannerDelegate(imageLoader)
            this += CategorySectionDelegate()
            // Forwards brand taps to viewModel.onBrandClicked.
            this += CategoryAdapterDelegate(viewModel::onBrandClicked)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from a destination opened by the events
        // collector, so the list is requested again each time.
        viewModel.loadBrands()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.composeView.setLambdaContent {
            JLAppBar(this)
        }

        // Attaches the adapter created in onCreate to each new view, so existing items are shown
        // again without rebuilding the adapter.
        binding.brandsList.adapter = adapter
    }
}
