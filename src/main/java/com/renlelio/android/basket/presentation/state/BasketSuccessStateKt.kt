/*
 * Lays out the basket screen once its data has loaded: a column that fills the screen with the
 * theme's primary background and holds one LazyColumn. SuccessState remembers the list state, a
 * coroutine scope and a trade-in expiry flag across recompositions. It also works out whether any
 * quantity update is still running, then passes all of this, together with every callback, to
 * SuccessStateLazyContent, which supplies the list rows.
 */
package com.renlelio.android.basket.presentation.state

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import app.promo.model.BasketErrorMessage
import app.promo.model.BasketProduct2
import app.promo.model.BasketService2
import app.promo.model.TradeInQuote
import app.compose.AppTheme
import androidx.compose.foundation.layout.wrapContentHeight
import com.renlelio.android.core.models.fennoTia.Rating

/**
 * widthDp and heightDp are only passed on to the list content. The modifier applies to the outer
 * column alone, while the LazyColumn builds its own Modifier chain.
 */
@Composable
fun SuccessState(
    widthDp: Int,
    heightDp: Double,
    modifier: Modifier = Modifier,
    errorMessage: BasketErrorMessage?,
    state: TradeInQuote?,
    products: List<BasketProduct2>,
    onContinueShoppingClick: () -> Unit,
    onSyriTraButtonClick: () -> Unit,
    onCheckoutClick: (Boolean) -> Unit,
    onProductClick: (BasketProduct2) -> Unit,
    onProductRemoveClick: (BasketProduct2) -> Unit,
    onRemoveTradeInClick: (String) -> Unit,
    onWishlistClick: (String) -> Unit,
    onSyriTraClick: (BasketProduct2) -> Unit,
    onQuantityChanged: (BasketProduct2, Int) -> Unit,
    onServiceRemove: (BasketService2, String) -> Unit,
    onServiceQuantityChanged: (BasketService2, String, Int) -> Unit,
    onFennoTiaClick: (Rating, String, String, String, String) -> Unit,
    isLoggedIn: Boolean,
    hasAmazonPayMessage: Boolean,
    showPromoMessage: Boolean
) {
    // Remembered so the scroll position survives recomposition. A new state on each recomposition
    // would send the list back to the top.
    val listState = androidx.compose.foundation.lazy.rememberLazyListState()
    // This scope is cancelled when SuccessState leaves the composition, so work launched on it
    // stops with the screen. It is passed along with listState, so that work acts on this same
    // list.
    val coroutineScope = androidx.compose.runtime.rememberCoroutineScope()
    // Starts as false on the first composition only. Later writes cause recomposition wherever the
    // value is read.
    val tradeInExpired = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }

    // True while a product or any of its services is updating its quantity
    val isProductChangingQuantity = products.any { item ->
        item.isLoadingQuantity || item.services.any { service ->
            service.isLoadingQuantity
        }
    }

    // The column fills the screen even when the list is short, and Top with Start keeps the list
    // at its top-left corner.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(
                color = AppTheme.backgroundColors.primary(),
                shape = RectangleShape
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // wrapContentHeight lets the list be only as tall as its rows, up to the column's height.
        // UI tests find the list by its test tag.
        LazyColumn(
            modifier = Modifier.wrapContentHeight()
                .fillMaxWidth()
                .testTag("TopCheckOutListTag"),
            state = listState,
            content = SuccessStateLazyContent(
                hasAmazonPayMessage = hasAmazonPayMessage,
                state = state,
                products = products,
                errorMessage = errorMessage,
                tradeInExpired = tradeInExpired,
                isProductChangingQuantity = isProductChangingQuantity,
                heightDp = heightDp,
                widthDp = widthDp,
                isLoggedIn = isLoggedIn,
                onCheckoutClick = onCheckoutClick,
                onSyriTraButtonClick = onSyriTraButtonClick,
                onContinueShoppingClick = onContinueShoppingClick,
                coroutineScope = coroutineScope,
                listState = listState,
                onRemoveTradeInClick = onRemoveTradeInClick,
                onProductClick = onProductClick,
                onProductRemoveClick = onProductRemoveClick,
                onFennoTiaClick = onFennoTiaClick,
                onQuantityChanged = onQuantityChanged,
                onWishlistClick = onWishlistClick,
                onSyriTraClick = onSyriTraClick,
                showPromoMessage = showPromoMessage,
                onServiceRemove = onServiceRemove,
                onServiceQuantityChanged = onServiceQuantityChanged
            )
        )
    }
}
