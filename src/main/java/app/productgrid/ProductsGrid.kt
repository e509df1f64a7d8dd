package app.productgrid

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.paging.compose.LazyPagingItems
import com.renlelio.android.R
import app.compose.AppTheme
import app.products.model.FennoTia
import app.products.model.PlpProduct
import com.renlelio.android.sharedui.product.domain.model.ButtonType
import com.renlelio.android.ui.views.composables.AppText

/**
 * The product list: [columnCount] cards a row, one in the list layout, loaded as the grid scrolls
 * to them. Each card shows brand, title and price, opens the product when tapped, and offers the
 * product's button (add to basket or notify me). The toggle above the cards switches the layout.
 */
@Composable
fun ProductsGrid(
    isListLayout: Boolean,
    columnCount: Int,
    products: LazyPagingItems<PlpProduct>,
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
    LazyVerticalGrid(columns = GridCells.Fixed(if (isListLayout) 1 else columnCount)) {
        item(span = { GridItemSpan(maxLineSpan) }) {
            TextButton(onClick = onSwitchLayoutChange) {
                AppText(stringResource(if (isListLayout) R.string.grid_layout_label else R.string.carousel_layout_label))
            }
        }
        items(products.itemCount) { index ->
            val product = products[index] ?: return@items
            Column(Modifier.clickable { onProductCardClick(product) }.padding(AppTheme.spacing.small)) {
                AppText(product.brand.name)
                AppText(product.title)
                AppText(product.displayingPrice.nowPrice)
                when (product.buttonType) {
                    ButtonType.ADD_TO_BASKET -> TextButton(onClick = { onAddToBasket(product) }) {
                        AppText(stringResource(R.string.add_to_basket))
                    }
                    ButtonType.NOTIFY_ME -> TextButton(onClick = { onNotifyMe(product) }) {
                        AppText(stringResource(R.string.notify_me))
                    }
                    ButtonType.HIDE -> Unit
                }
            }
        }
    }
}
