/*
 * Builds the product grid and its card and badge pieces for the product list. ProductGrid turns
 * the single-column flag into a column count and a tooltip flag, then calls
 * SubcomposeProductLayout. SubcomposeProductLayout resolves the row spacing and hands every flag
 * and callback to ProductGridLayoutLambda, which serves as the measure policy of a
 * SubcomposeLayout. ProductCard wraps ProductDetails in a Box with optional top padding.
 * ProductColumnWithDivider puts ProductBadges above a divider whose thickness is the same default
 * spacer dimension. No state is kept here, and every callback is passed on unchanged.
 */
package app.productgrid

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.R
import app.compose.AppTheme
import ui.modifier.applyIf
import app.productcard.ProductDetails
import app.products.model.FennoTia
import app.products.model.PlpProduct
import com.renlelio.android.plp_new.presentation.component.ProductGridLayoutLambda

/**
 * Measuring and placing are left entirely to ProductGridLayoutLambda. This function only resolves
 * the spacing from resources and forwards its arguments one to one. The policy is built again from
 * the current arguments on every recomposition, because nothing here is remembered.
 */
@Composable
fun SubcomposeProductLayout(
    products: LazyPagingItems<PlpProduct>,
    columns: Int,
    showFennoTia: Boolean,
    showNotifyMe: Boolean,
    showBasketButton: Boolean,
    showPrices: Boolean,
    maxItems: Int,
    showTooltip: Boolean,
    onSwitchLayoutChange: Function0<Unit>,
    onAddToBasket: (PlpProduct) -> Unit,
    onNotifyMe: (PlpProduct) -> Unit,
    onProductCardClick: (PlpProduct) -> Unit,
    onSwipeTutorialEnded: Function0<Unit>,
    onTooltipClicked: Function0<Unit>,
    onFennoTiaClick: (FennoTia) -> Unit
) {
    // Read from resources during composition, so the value follows the current configuration. It
    // reaches the policy as rowSpacing.
    val spacing = dimensionResource(R.dimen.default_spacer)
    SubcomposeLayout(
        measurePolicy = ProductGridLayoutLambda(
            columns = columns,
            products = products,
            showFennoTia = showFennoTia,
            showNotifyMe = showNotifyMe,
            showBasketButton = showBasketButton,
            showPrices = showPrices,
            onAddToBasket = onAddToBasket,
            onNotifyMe = onNotifyMe,
            onProductCardClick = onProductCardClick,
            onSwipeTutorialEnded = onSwipeTutorialEnded,
            onFennoTiaClick = onFennoTiaClick,
            rowSpacing = spacing,
            maxItems = maxItems,
            showTooltip = showTooltip,
            onTooltipClicked = onTooltipClicked,
            onSwitchLayoutChange = onSwitchLayoutChange
        )
    )
}


/**
 * Shows one product through ProductDetails and forwards all flags and callbacks unchanged. The
 * only thing it adds is the top offset from topPadding.
 */
@Composable
fun ProductCard(
    product: PlpProduct,
    showPrice: Boolean,
    showNotifyMe: Boolean,
    showBadge: Boolean,
    isSwitchLayout: Boolean,
    topPadding: Dp = 0.dp,
    onAddToBasket: (PlpProduct) -> Unit,
    onNotifyMe: (PlpProduct) -> Unit,
    onProductCardClick: (PlpProduct) -> Unit,
    onSwipeTutorialEnded: Function0<Unit>,
    onFennoTiaClick: (FennoTia) -> Unit,
) {
    // The condition passed to applyIf is topPadding != 0.dp, paired with a top-padding block. With
    // the default 0.dp the Box gets the bare Modifier. With 12.dp it asks for 12dp of top padding.
    Box(
        modifier = Modifier
            .applyIf(topPadding != 0.dp) { padding(top = topPadding) },
        contentAlignment = Alignment.TopStart
    ) {
        ProductDetails(
            product = product,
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

/**
 * The isSingleColumn flag drives two things at once: the column count and showTooltip. So the
 * tooltip is requested only in the one-column layout. The swipeTutorialEnded parameter is passed
 * on under the name onSwipeTutorialEnded.
 */
@Composable
fun ProductGrid(
    isSingleColumn: Boolean,
    maxItems: Int,
    products: LazyPagingItems<PlpProduct>,
    showFennoTia: Boolean,
    showNotifyMe: Boolean,
    showBasketButton: Boolean,
    showPrices: Boolean,
    onSwitchLayoutChange: Function0<Unit>,
    onAddToBasket: (PlpProduct) -> Unit,
    onNotifyMe: (PlpProduct) -> Unit,
    onProductCardClick: (PlpProduct) -> Unit,
    swipeTutorialEnded: Function0<Unit>,
    onTooltipClicked: Function0<Unit>,
    onFennoTiaClick: (FennoTia) -> Unit
) {
    SubcomposeProductLayout(
        products = products,
        // One column in the single-column layout, two otherwise
        columns = if (isSingleColumn) 1 else 2,
        showFennoTia = showFennoTia,
        showNotifyMe = showNotifyMe,
        showBasketButton = showBasketButton,
        showPrices = showPrices,
        maxItems = maxItems,
        showTooltip = isSingleColumn,
        onSwitchLayoutChange = onSwitchLayoutChange,
        onAddToBasket = onAddToBasket,
        onNotifyMe = onNotifyMe,
        onProductCardClick = onProductCardClick,
        onSwipeTutorialEnded = swipeTutorialEnded,
        onTooltipClicked = onTooltipClicked,
        onFennoTiaClick = onFennoTiaClick
    )
}

/**
 * Stacks the badges for the entry at index above a full divider. The index, showRating and both
 * callbacks go to ProductBadges unchanged.
 */
@Composable
fun ProductColumnWithDivider(
    showRating: Boolean,
    index: Int,
    showTooltip: Boolean,
    onSwitchLayoutChange: Function0<Unit>,
    onTooltipClicked: Function0<Unit>,
) {
    Column(
        modifier = Modifier
    ) {
        ProductBadges(
            index = index,
            showRating = showRating,
            showTooltip = showTooltip,
            onSwitchLayoutChange = onSwitchLayoutChange,
            onTooltipClicked = onTooltipClicked
        )
        // Uses the same default_spacer dimension as the grid spacing, so the divider is as thick
        // as the gap between rows.
        Divider(
            thickness = dimensionResource(R.dimen.default_spacer),
            color = AppTheme.colors.divider,
        )
    }
}
