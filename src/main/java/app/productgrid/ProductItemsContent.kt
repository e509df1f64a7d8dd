/*
 * Produces a composable that emits one ProductCard per loaded product, in the paging snapshot's
 * order. Every card shares the display flags and callbacks captured in the constructor. Reading
 * itemSnapshotList does not make LazyPagingItems load more pages.
 */
package app.productgrid

import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import app.products.model.FennoTia
import app.products.model.PlpProduct

internal class ProductItemsContent constructor(
    val products: LazyPagingItems<PlpProduct>,
    val showPrice: Boolean,
    val showNotifyMe: Boolean,
    val showBadge: Boolean,
    val isSwitchLayout: Boolean,
    val onAddToBasket: (PlpProduct) -> Unit,
    val onNotifyMe: (PlpProduct) -> Unit,
    val onProductCardClick: (PlpProduct) -> Unit,
    val onSwipeTutorialEnded: Function0<Unit>,
    val onFennoTiaClick: (FennoTia) -> Unit
) {
    /**
     * The map call is used only to iterate; its returned list is ignored. For a snapshot of [A,
     * null, B], only A and B get a card.
     */
    val content: @Composable () -> Unit = {
        // Placeholders that are not loaded yet are skipped
        products.itemSnapshotList.map { product ->
            product?.let {
                // No topPadding is given, so each card keeps the default 0.dp and gets no top
                // padding.
                ProductCard(
                    product = it,
                    showPrice = showPrice,
                    showNotifyMe = showNotifyMe,
                    showBadge = showBadge,
                    isSwitchLayout = isSwitchLayout,
                    onAddToBasket = onAddToBasket,
                    onNotifyMe = onNotifyMe,
                    onProductCardClick = onProductCardClick,
                    onSwipeTutorialEnded = onSwipeTutorialEnded,
                    onFennoTiaClick = onFennoTiaClick
                )
            }
        }
    }
}
