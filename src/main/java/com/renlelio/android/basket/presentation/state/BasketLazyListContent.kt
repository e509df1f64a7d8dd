/*
 * Builds the rows of the basket's lazy list: an optional title row, a trade-in row when a quote is
 * present, and then one row for each product. The class is itself a LazyListScope lambda, so a
 * LazyColumn can take an instance as its content and call invoke while it lays out. Every value
 * and callback comes in through the constructor and is handed to the rows unchanged.
 */
package com.renlelio.android.basket.presentation.state

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.promo.model.BasketProduct2
import app.promo.model.BasketService2
import com.renlelio.android.core.models.fennoTia.Rating
import app.promo.model.TradeInQuote

/**
 * Holds only values and callbacks. The tradeInExpired MutableState is passed to the trade-in row
 * as the same object, so that row and the caller share one state holder.
 */
class BasketLazyListContent(
    private val showTitle: Boolean,
    private val tradeInItem: TradeInQuote?,
    private val products: List<BasketProduct2>,
    private val onRemoveTradeInClick: (String) -> Unit,
    private val tradeInExpired: MutableState<Boolean>,
    private val isProductChangingQuantity: Boolean,
    private val onProductClick: (BasketProduct2) -> Unit,
    private val onProductRemoveClick: (BasketProduct2) -> Unit,
    private val onFennoTiaClick: (Rating, String, String, String, String) -> Unit,
    private val onQuantityChanged: (BasketProduct2, Int) -> Unit,
    private val onWishlistClick: (String) -> Unit,
    private val onSyriTraClick: (BasketProduct2) -> Unit,
    private val showPromoMessage: Boolean,
    private val onServiceRemove: (BasketService2, String) -> Unit,
    private val onServiceQuantityChanged: (BasketService2, String, Int) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // The title row is added first, so when it is shown it sits at index 0, above the trade-in
        // row and the products.
        if (showTitle) {
            scope.item(
                content = ProductRowLambdas.ProductRowLambda
            )
        }

        // The nullable property is read once into a local, so the item lambda captures the
        // non-null quote that was checked here.
        val tradeIn = tradeInItem
        if (tradeIn != null) {
            scope.item {
                BasketListItemContent(
                    tradeIn,
                    products,
                    onRemoveTradeInClick,
                    tradeInExpired,
                    tradeIn
                )
            }
        }

        // One mapper and one BasketItemContent are built on each invoke and shared by every
        // product row. Each row passes only its index, so they must be built from the same
        // products list that sets the row count.
        val productMapper = ItemContentMapper(NullItemKeyFactory, products)
        val itemContent = BasketItemContent(
            items = products,
            isProductChangingQuantity = isProductChangingQuantity,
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
        // The row count equals products.size, so an empty basket adds no product rows, and each
        // index runs from 0 to size - 1. No key is given, so rows are identified by their
        // position.
        scope.items(
            count = products.size,
            contentType = productMapper
        ) { index ->
            itemContent(this, index)
        }
    }
}
