/*
 * Wraps the ProductsGrid composable in a centered Box that fills the available space. It hands
 * over the layout flags, the paged products and every callback unchanged, so this layer adds no
 * state or logic. Taps, tutorial and tooltip events all go back to the caller through the lambdas.
 */
package app.ui.products

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import app.productgrid.ProductsGrid
import app.products.model.FennoTia
import app.products.model.PlpProduct

@Composable
fun ProductGrid(
    modifier: Modifier = Modifier,
    columnCount: Int,
    products: LazyPagingItems<PlpProduct>,
    isListLayout: Boolean,
    showRatings: Boolean,
    showDiscount: Boolean,
    showSwipeTutorial: Boolean,
    showTooltip: Boolean,
    onSwitchLayoutChange: () -> Unit,
    onAddToBasket: (PlpProduct) -> Unit,
    onNotifyMe: (PlpProduct) -> Unit,
    onProductCardClick: (PlpProduct) -> Unit,
    swipeTutorialEnded: () -> Unit,
    onTooltipClicked: () -> Unit,
    onFennoTiaClick: (FennoTia) -> Unit
) {
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // Arguments are passed by position, so their order must match the ProductsGrid parameter
        // list. Here isListLayout comes first, although it is declared after columnCount above.
        // Swapping two Booleans or two lambdas of the same type would still compile and silently
        // rewire behaviour.
        ProductsGrid(
            isListLayout,
            columnCount,
            products,
            showRatings,
            showDiscount,
            showSwipeTutorial,
            showTooltip,
            onSwitchLayoutChange,
            onAddToBasket,
            onNotifyMe,
            onProductCardClick,
            swipeTutorialEnded,
            onTooltipClicked,
            onFennoTiaClick
        )
    }
}
