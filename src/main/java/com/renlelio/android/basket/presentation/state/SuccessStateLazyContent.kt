/*
 * Fills a LazyListScope with the basket's success-state list, in call order. First comes a sticky
 * header built from the error message, trade-in flag, products, sizes and the checkout and
 * navigation callbacks. Next comes a row that appears only when hasAmazonPayMessage is true, then
 * a trade-in item that appears only when state is non-null, and finally one row per product. All
 * product rows share a single BasketItemContent built once per invoke, which receives each row's
 * scope and index.
 */
package com.renlelio.android.basket.presentation.state

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import app.promo.model.BasketErrorMessage
import app.promo.model.BasketProduct2
import app.promo.model.BasketService2
import app.promo.model.TradeInQuote
import com.renlelio.android.core.models.fennoTia.Rating

class SuccessStateLazyContent(
    val hasAmazonPayMessage: Boolean,
    val state: TradeInQuote?,
    val products: List<BasketProduct2>,
    val errorMessage: BasketErrorMessage?,
    val tradeInExpired: MutableState<Boolean>,
    val isProductChangingQuantity: Boolean,
    val heightDp: Double,
    val widthDp: Int,
    val isLoggedIn: Boolean,
    val onCheckoutClick: (Boolean) -> Unit,
    val onSyriTraButtonClick: () -> Unit,
    val onContinueShoppingClick: () -> Unit,
    val coroutineScope: CoroutineScope,
    val listState: LazyListState,
    val onRemoveTradeInClick: (String) -> Unit,
    val onProductClick: (BasketProduct2) -> Unit,
    val onProductRemoveClick: (BasketProduct2) -> Unit,
    val onFennoTiaClick: (Rating, String, String, String, String) -> Unit,
    val onQuantityChanged: (BasketProduct2, Int) -> Unit,
    val onWishlistClick: (String) -> Unit,
    val onSyriTraClick: (BasketProduct2) -> Unit,
    val showPromoMessage: Boolean,
    val onServiceRemove: (BasketService2, String) -> Unit,
    val onServiceQuantityChanged: (BasketService2, String, Int) -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // The sticky header stays pinned above the scrolling rows, and unlike the rows it also
        // receives the coroutine scope and list state.
        scope.stickyHeader {
            StickyHeaderContent(
                errorMessage,
                tradeInExpired,
                isProductChangingQuantity,
                products,
                heightDp,
                widthDp,
                isLoggedIn,
                state,
                onCheckoutClick,
                onSyriTraButtonClick,
                onContinueShoppingClick,
                coroutineScope,
                listState,
            )
        }

        // The footer row reuses the shared ProductRowLambdas lambda, so no per-call state is
        // captured.
        if (hasAmazonPayMessage) {
            scope.item(content = ProductRowLambdas.ProductRowLambda)
        }

        // Copied into a local so that the null check smart-casts it, which lets the item lambda
        // use it as a non-null TradeInQuote.
        val tradeIn = state
        if (tradeIn != null) {
            scope.item {
                BasketListItemContent(
                    tradeIn,
                    products,
                    onRemoveTradeInClick,
                    tradeInExpired,
                    tradeIn,
                )
            }
        }

        val productCount = products.size
        // Built once and shared by every product row, so the rows differ only by the index passed
        // to it below.
        val itemContent = BasketItemContent(
            products,
            isProductChangingQuantity,
            onProductClick,
            onProductRemoveClick,
            onFennoTiaClick,
            onQuantityChanged,
            onWishlistClick,
            onSyriTraClick,
            showPromoMessage,
            onServiceRemove,
            onServiceQuantityChanged,
        )
        // With key = null, Compose keys the rows by position, so three products give rows 0, 1 and
        // 2, and removing one shifts the identity of every later row. The count is read once here,
        // so the rows match products as it was at invoke time.
        scope.items(
            count = productCount,
            key = null,
            contentType = ItemContentMapper(NullItemKeyFactory, products),
        ) { index -> itemContent(this, index) }
    }
}
