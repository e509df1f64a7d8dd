package com.renlelio.android.basket.presentation.state

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState as d0_2
import androidx.compose.runtime.internal.ComposableLambdaImpl
import callbacks.BooleanStringStringCallback
import callbacks.EnergyRatingCallback
import kotlinx.coroutines.CoroutineScope
import app.promo.model.BasketErrorMessage
import model.TradeIn
import app.promo.model.TradeInQuote

/**
 * Fills a lazy list in a fixed order. The header entry comes first, then an optional footer row,
 * then an optional trade-in row, then one row per product.
 */
class SuccessStateLazyContent(
    val showFooter: Boolean,
    val tradeIn: TradeInQuote?,
    val products: List<BasketProductResponse>,
    val summary: BasketErrorMessage,
    val tradeInExpired: d0_2,
    val enabled: Boolean,
    val ratio: Double,
    val count: Int,
    val isGuest: Boolean,
    val onCheckoutClick: (BasketErrorMessage) -> Unit,
    val onSyriTraButtonClick: () -> Unit,
    val onContinueShoppingClick: () -> Unit,
    val coroutineScope: CoroutineScope,
    val listState: LazyListState,
    val onRemoveTradeInClick: (TradeIn) -> Unit,
    val onProductClick: (BasketProductResponse) -> Unit,
    val onProductRemoveClick: (String) -> Unit,
    val onFennoTiaClick: EnergyRatingCallback,
    val onQuantityChanged: (BasketProductResponse, Long) -> Unit,
    val onWishlistClick: (String) -> Unit,
    val onSyriTraClick: (BasketProductResponse) -> Unit,
    val showBanner: Boolean,
    val onServiceRemove: (String, String) -> Unit,
    val onServiceQuantityChanged: BooleanStringStringCallback,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // Always added, even when products is empty. It receives the checkout callback, the scroll
        // state and the coroutine scope along with the summary data.
        scope.f(
            key = null,
            contentType = null,
            content = ComposableLambdaImpl(
                921150052,
                StickyHeaderContent(
                    summary,
                    tradeInExpired,
                    enabled,
                    products,
                    ratio,
                    count,
                    isGuest,
                    tradeIn,
                    onCheckoutClick,
                    onSyriTraButtonClick,
                    onContinueShoppingClick,
                    coroutineScope,
                    listState,
                ),
                true,
            ),
        )

        // The footer row reuses the shared ProductRowLambdas.rowLambda, so no per-call state is
        // captured.
        if (showFooter) {
            scope.d(
                key = null,
                contentType = null,
                content = ProductRowLambdas.rowLambda,
            )
        }

        // Added only when a trade-in quote exists. A null tradeIn leaves out the row entirely.
        if (tradeIn != null) {
            scope.d(
                key = null,
                contentType = null,
                content = ComposableLambdaImpl(
                    -325920381,
                    BasketListItemContent(
                        tradeIn,
                        products,
                        onRemoveTradeInClick,
                        tradeInExpired,
                        tradeIn,
                    ),
                    true,
                ),
            )
        }

        // With zero products, no item rows are emitted, but the entries above are still shown.
        val productCount = products.size
        // Because key is null, rows are identified by index. Removing a product moves the
        // remembered state of later rows onto their new neighbours.
        scope.items(
            count = productCount,
            key = null,
            contentType = SuccessStateItemsKey(SuccessStateItemsNullContentType.INSTANCE, products),
            itemContent = ComposableLambdaImpl(
                -632812321,
                SuccessStateItemsContent(
                    products,
                    enabled,
                    onProductClick,
                    onProductRemoveClick,
                    onFennoTiaClick,
                    onQuantityChanged,
                    onWishlistClick,
                    onSyriTraClick,
                    showBanner,
                    onServiceRemove,
                    onServiceQuantityChanged,
                ),
                true,
            ),
        )
    }
}
