/*
 * Shows the home screen and turns the view model's state and one-off events into view changes and
 * navigation. Two coroutines started at construction collect stateFlow and eventFlow only while
 * the fragment is at least STARTED. State drives the progress, no-internet and error views, and
 * each event maps to a tab switch, sign-in, a snackbar or a navigation call. onViewCreated builds
 * the Compose greeting card and homepage, which collects stateFlow on its own, and wires the
 * search bar so that the bar, its field and the greeting icon all go through openSearch. The view
 * model receives clicks, a screen-shown call on every resume and any Bundle result returned from
 * the back stack.
 */
package com.renlelio.android.home

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.category.presentation.brands.BrandsFragmentArgs
import com.renlelio.android.category.presentation.category.CategoriesFragmentArgs
import com.renlelio.android.home.HomeFragmentBase
import com.renlelio.android.core.db.entities.Product
import com.renlelio.android.core.models.destination.navigateWithDestination
import com.renlelio.android.home.composables.GreetingCard
import com.renlelio.android.home.databinding.FragmentHomeBinding
import com.renlelio.android.home.presentation.HomepageScreen
import com.renlelio.android.search.presentation.SearchFragmentArgs
import com.renlelio.android.ugc.presentation.post.UgcPostFragmentArgs
import dagger.hilt.android.AndroidEntryPoint
import app.util2.observeBackStackResult
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.account2.NavigationViewModel
import app.support2.ImageUrlBuilder
import theme.setThemedContent
import app.core.tracking.CheckoutErrorReporter
import ugc.gallery3.getProductIds

@AndroidEntryPoint
class HomeFragment : HomeFragmentBase<HomeViewModel>(R.layout.fragment_home) {

    /**
     * BIND binds to the view already inflated from the layout id passed to HomeFragmentBase. It does
     * not inflate a second copy.
     */
    private val binding: FragmentHomeBinding by viewBinding(CreateMethod.BIND)

    /**
     * Passed to HomepageScreen on every composition of the homepage view.
     */
    @Inject
    lateinit var urlProvider: ImageUrlBuilder

    @Inject
    lateinit var tracker: CheckoutErrorReporter

    /**
     * Created lazily on first access and scoped to this fragment; the first access happens in the
     * collectors or onViewCreated, after the fragment is attached.
     */
    val viewModel: HomeViewModel by viewModels()

    override fun getShowSearchBar(): Boolean? = null

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from other screens, not only on the first
        // display.
        viewModel.onScreenShown()
    }

    init {
        // Launched from init on the fragment's lifecycleScope, but repeatOnLifecycle suspends
        // until STARTED. So viewModel is first touched only after attachment, and collection is
        // cancelled on stop, with a new collect started on each later start.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.stateFlow.collect {
                    when (it) {
                        is HomeViewModel.HomeState.HandleError -> {
                            hideNoInternet()
                            // The no-internet view is hidden before the error is shown; unlike the
                            // other display states, this branch does not call hideProgress itself.
                            showError(null, it.throwable)
                        }
                        // This state hides the progress indicator and the no-internet view. No
                        // error is displayed from here.
                        HomeViewModel.HomeState.HideNoInternet -> {
                            hideProgress()
                            hideNoInternet()
                        }
                        HomeViewModel.HomeState.ShowProgress -> showProgress()
                        is HomeViewModel.HomeState.DisplayList -> {
                            hideProgress()
                            hideNoInternet()
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eventFlow.collect {
                    when (it) {
                        is HomeViewModel.NavigationEvent.OpenSignInFragment -> {
                            // Sign-in and the account and shop tab switches go through
                            // navigationViewModel rather than this fragment's own navigation
                            // calls.
                            navigationViewModel.startAuthorize()
                        }

                        is HomeViewModel.NavigationEvent.OpenAccountTabFragment -> navigationViewModel.sendEvent(
                            NavigationViewModel.NavigationEvent.SelectBottomNavigationTab(R.id.account)
                        )
                        is HomeViewModel.NavigationEvent.OpenDestinationFragment -> {
                            // Forwards the destination, its bundle and the two flags carried by
                            // the event unchanged.
                            this@HomeFragment.navigateWithDestination(
                                it.destination,
                                it.bundle,
                                it.isTeldaRiaEnabled,
                                it.useNewPlp
                            )
                        }

                        is HomeViewModel.NavigationEvent.OpenCategoriesFragment -> {
                            // Arguments are packed into a Bundle through the target's Args class,
                            // so the target fragment reads them back under the same keys.
                            navigateToDestinationWithDefaults(
                                R.id.action_global_categoriesFragment,
                                CategoriesFragmentArgs(
                                    it.parentId,
                                    it.title,
                                    it.analyticsType
                                ).toBundle()
                            )
                        }

                        is HomeViewModel.NavigationEvent.OpenBrandsPage -> {
                            navigateToDestinationWithDefaults(
                                R.id.action_global_brands_fragment,
                                BrandsFragmentArgs(
                                    categoryId = it.categoryId,
                                    parentName = it.title
                                ).toBundle()
                            )
                        }
                        is HomeViewModel.NavigationEvent.ShowUndoSnackBar -> {
                            val mainToolbarViewModel = navigationViewModel
                            // The product is captured in a local before the lambda, so the undo
                            // click acts on the product from this event, whatever events arrive
                            // later.
                            val undoProduct: Product = it.product
                            mainToolbarViewModel.showSnackbarWithDefaults(
                                message = requireContext().getString(R.string.plp_product_added_to_wishlist),
                                undoAction = true,
                                snackbarActionClickListener = {
                                    viewModel.onClickUndoRemovalFromRecentlyViewed(undoProduct)
                                },
                                {}
                            )
                        }

                        is HomeViewModel.NavigationEvent.OpenDiscoverTab -> navigationViewModel.sendEvent(
                            NavigationViewModel.NavigationEvent.SelectBottomNavTabWithNavigationOriginForTracking(itemId = R.id.shop)
                        )

                        is HomeViewModel.NavigationEvent.OpenUgcDetail -> {
                            navigateToDestinationWithDefaults(
                                R.id.action_to_ugc_post_fragment,
                                UgcPostFragmentArgs(
                                    ugcComponentDataModel = it.ugcComponentDataModel,
                                    ugcComponentItemModel = it.ugcComponentItemModel,
                                    recommendationProductIds = it.ugcComponentItemModel.getProductIds()
                                        .toTypedArray(),
                                    showUgcGallery = true
                                ).toBundle()
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any Bundle result delivered under backStackResultKey() is handed to
        // onTeldaRiaSuccessful.
        observeBackStackResult<Bundle>(backStackResultKey()) {
            viewModel.onTeldaRiaSuccessful(it)
        }
        binding.appBarContainer.setThemedContent {
            GreetingCard(
                greeting = viewModel.getGreetingUseCase(),
                onClick = { viewModel.onAccountTabClicked() },
                onIconClick = { openSearch() }
            )
        }
        binding.homepageComposeView.setThemedContent {
            // This collector is tied to the composition, so the homepage recomposes on every state
            // while the view exists, separately from the lifecycle-bound collector in init.
            val uiState = viewModel.stateFlow.collectAsState()
            HomepageScreen(
                state = uiState.value,
                listState = viewModel.lazyListState.value,
                urlProvider = urlProvider,
                onDestinationClick = viewModel::onDestinationClicked,
                onViewDepartmentsClick = viewModel::onViewAllDepartmentsClicked,
                onDepartmentClick = viewModel::onDepartmentClicked,
                onUgcImageClick = viewModel::onUgcComponentImageClicked,
                onItemRemoveClick = viewModel::onRecentlyViewedItemRemoveClicked,
                onRecentlyViewedClearAllClick = viewModel::onRecentlyViewedClearAllClicked,
                onDismissBannerClick = viewModel::onDismissBannerClicked
            )
        }

        binding.searchBarView.apply {
            searchFieldContainer.setBackgroundColor(requireContext().getColor(R.color.white))
            etSearchField.apply {
                // Not focusable, so a tap on the field does not start text editing; the click
                // listener opens the search screen instead.
                isFocusable = false
                setOnClickListener {
                    openSearch()
                }
            }
            searchBarRoot.setOnClickListener {
                openSearch()
            }

            ivScanBarCode.setOnClickListener {
                // The scan is tracked from the search bar, then the scanner opens once the camera
                // may be used.
                viewModel.trackBarcodeScannerClick()
                navigationViewModel.openScanOrRequestPermission(false, false)
            }
            // The root and scan button carry the spoken labels while the field and divider are
            // hidden from accessibility, so a screen reader does not announce the inner field
            // separately.
            searchBarRoot.contentDescription = "Search product or brand"
            ivScanBarCode.contentDescription = "Scan barcode"
            etSearchField.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            ivScanBarCodeDivider.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }

    private fun openSearch() {
        // Every path to search (greeting card icon, search field and search bar root) goes through
        // here, so each tap is tracked once before navigating.
        viewModel.trackSearchBarClick()
        navigateToDestinationWithDefaults(
            R.id.search_fragment,
            SearchFragmentArgs("").toBundle()
        )
    }
}
