package com.renlelio.android.basket.presentation.state

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import logging.AppLogger
import app.promo.model.BasketProduct2
import app.promo.model.TradeInQuote
import com.renlelio.android.basket.domain.model.ProductAvailabilityStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScrollToFirstUnavailable(
    private val tradeIn: TradeInQuote?,
    private val tradeInExpired: MutableState<Boolean>,
    private val products: List<BasketProduct2>,
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState,
) : Function0<Unit> {
    /**
     * Scrolls to the first product that isn't in stock, or to row 0 when a trade-in quote exists
     * and has expired.
     */
    override fun invoke() {
        val hasTradeInExpired = tradeInExpired.value
        var index = 0
        if (!hasTradeInExpired || tradeIn == null) {
            val firstUnavailable = products.find {
                it.availabilityStatus != ProductAvailabilityStatus.IN_STOCK
            }
            // With every product in stock, this falls back to 0, so the target becomes row 1.
            val firstUnavailableIndex = firstUnavailable?.let { products.indexOf(it) } ?: 0
            // Products before the first product that is not in stock; each product is one row,
            // its services included
            val productsBefore = products.subList(0, firstUnavailableIndex)
            // The extra 1 counts one row ahead of the first product. For example, two products
            // before it give 2 + 1 = 3.
            index = productsBefore.size + 1
            AppLogger.debug("Got index: $index")
        }
        // animateScrollToItem suspends, so it runs in coroutineScope, and invoke returns before
        // the scroll ends.
        coroutineScope.launch {
            listState.animateScrollToItem(index)
        }
    }
}

/** The sticky header's tap on the expiry message, run through [ScrollToFirstUnavailable]. */
fun scrollToFirstUnAvailable(
    product: TradeInQuote?,
    tradeInExpired: MutableState<Boolean>,
    items: List<BasketProduct2>,
    scope: CoroutineScope,
    listState: LazyListState,
) = ScrollToFirstUnavailable(product, tradeInExpired, items, scope, listState).invoke()
