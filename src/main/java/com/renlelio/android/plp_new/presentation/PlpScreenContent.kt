/*
 * Renders the product listing screen from the view model's UI state. PlpScreen shows a loading
 * indicator, an error panel with retry, or, on success, collects the paged products and shows
 * either a search bar when paging finished with nothing or the product grid. During a refresh, a
 * loading indicator is drawn over that result. PlpFragmentContent collects the state and routes
 * every callback to the view model. The private ProductGrid maps the screen's parameters onto the
 * shared grid and turns the single-view flag into a column count.
 */
package com.renlelio.android.plp_new.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.renlelio.android.plp_new.presentation.PlpViewModel.UiState
import app.ui.recommended.ContentWithTitle
import app.ui.recommended.loadingIndicator
import app.ui.products.ProductGrid
import app.ui.products.SearchBar
import app.products.model.FennoTia
import app.products.model.PlpProduct

@Composable
fun PlpScreen(
    modifier: Modifier = Modifier,
    state: PlpViewModel.UiState,
    showToolbar: Boolean,
    showFilters: Boolean,
    onSwitchLayoutChange: () -> Unit,
    onAddToBasket: (PlpProduct) -> Unit,
    onNotifyMe: (PlpProduct) -> Unit,
    onProductCardClick: (PlpProduct) -> Unit,
    swipeTutorialEnded: () -> Unit,
    onTooltipClicked: () -> Unit,
    onFennoTiaClick: (FennoTia) -> Unit,
) {
    // This is wrapped in an effect, so the keyboard is hidden when the screen first enters
    // composition, not on every recomposition.
    val keyboardController = LocalSoftwareKeyboardController.current
    LaunchedEffect(Unit) { keyboardController?.hide() }
    when (state) {
        is UiState.Loading -> loadingIndicator()
        is UiState.Success -> {
            // Collection starts only once the state is Success, and the items update as pages
            // arrive from the state's pager.
            val products: LazyPagingItems<PlpProduct> =
                state.productsPager.collectAsLazyPagingItems()
            when {
                // Both conditions are needed: before the first page loads, itemCount is 0 but the
                // end of paging is not yet reached, so the grid and the refresh indicator show
                // instead of the empty-result search bar.
                products.loadState.append.endOfPaginationReached && products.itemCount == 0 -> {
                    SearchBar(searchTerm = state.searchTerm)
                }

                else -> {
                    // The modifier, and with it the caller's padding, reaches only the grid; the
                    // search bar and the indicators are drawn without it.
                    ProductGrid(
                        modifier = modifier,
                        totalResults = state.totalResults,
                        plpProducts = products,
                        isSingleColumnLayout = state.isSingleView,
                        shouldShowImageSwipeTutorial = state.shouldShowImageSwipeTutorial,
                        showToolbar = showToolbar,
                        showFilters = showFilters,
                        showTooltip = state.showTooltip,
                        onSwitchLayoutChange = onSwitchLayoutChange,
                        onAddToBasket = onAddToBasket,
                        onNotifyMe = onNotifyMe,
                        onProductCardClick = onProductCardClick,
                        swipeTutorialEnded = swipeTutorialEnded,
                        onTooltipClicked = onTooltipClicked,
                        onFennoTiaClick = onFennoTiaClick
                    )
                }
            }
            // Checked after the grid or search bar is placed, so the indicator appears on top of
            // them during a refresh.
            if (products.loadState.refresh is LoadState.Loading) {
                loadingIndicator()
            }
        }

        is UiState.Error -> ContentWithTitle(
            title = state.title,
            message = state.message,
            isRetrying = state.isRetrying,
            retry = state.retry,
        )
    }
}

/**
 * The fragment's content: the view model's state as [PlpScreen], padded below the app bar, with the
 * layout toolbar shown. The list's cards offer no AR try-on, so camera and ARCore support go unused.
 */
@Composable
fun PlpFragmentContent(
    viewModel: PlpViewModel,
    paddingValues: PaddingValues,
    isFrontCameraAvailable: Boolean,
    isArCoreSupported: Boolean,
) {
    // Recomposes on every new state the flow emits, starting from its current value.
    val uiState by viewModel.uiStateFlow.collectAsState()
    PlpScreen(
        modifier = Modifier.padding(paddingValues),
        state = uiState,
        showToolbar = true,
        showFilters = false,
        onSwitchLayoutChange = viewModel::onSwitchLayoutChange,
        onAddToBasket = viewModel::onAddToBasket,
        onNotifyMe = viewModel::onNotifyMe,
        onProductCardClick = viewModel::onProductCardClick,
        swipeTutorialEnded = viewModel::swipeTutorialEnded,
        onTooltipClicked = viewModel::onTooltipClicked,
        onFennoTiaClick = viewModel::onFennoTiaClick
    )
}

/**
 * [PlpScreen]'s form of the product grid: one column in the single layout, two in the grid, with
 * ratings and discounts shown. The result count, toolbar and filters are the screen's, not the grid's.
 */
@Composable
private fun ProductGrid(
    modifier: Modifier = Modifier,
    totalResults: Int,
    plpProducts: LazyPagingItems<PlpProduct>,
    isSingleColumnLayout: Boolean,
    shouldShowImageSwipeTutorial: Boolean,
    showToolbar: Boolean,
    showFilters: Boolean,
    showTooltip: Boolean,
    onSwitchLayoutChange: () -> Unit,
    onAddToBasket: (PlpProduct) -> Unit,
    onNotifyMe: (PlpProduct) -> Unit,
    onProductCardClick: (PlpProduct) -> Unit,
    swipeTutorialEnded: () -> Unit,
    onTooltipClicked: () -> Unit,
    onFennoTiaClick: (FennoTia) -> Unit
) = ProductGrid(
    modifier = modifier,
    columnCount = if (isSingleColumnLayout) 1 else 2,
    products = plpProducts,
    isListLayout = isSingleColumnLayout,
    showRatings = true,
    showDiscount = true,
    showSwipeTutorial = shouldShowImageSwipeTutorial,
    showTooltip = showTooltip,
    onSwitchLayoutChange = onSwitchLayoutChange,
    onAddToBasket = onAddToBasket,
    onNotifyMe = onNotifyMe,
    onProductCardClick = onProductCardClick,
    swipeTutorialEnded = swipeTutorialEnded,
    onTooltipClicked = onTooltipClicked,
    onFennoTiaClick = onFennoTiaClick
)
