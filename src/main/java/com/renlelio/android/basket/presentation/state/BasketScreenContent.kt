/*
 * Captures every argument of one BasketScreen call, plus three changed-flag words and a default
 * mask, and replays that call when invoked with a Composer. All fields are read-only, so every
 * replay reuses the values fixed at construction, and new totals, products or callbacks need a new
 * instance. The composer goes in between defaultMask and modifier, matching BasketScreen's
 * parameter order.
 */
package com.renlelio.android.basket.presentation.state

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags
import app.promo.model.BasketErrorMessage
import model.BasketProduct
import model.BasketService
import app.promo.model.TradeInQuote
import kotlin.jvm.functions.Function3 as BooleanStringStringCallback
import callbacks.EnergyRatingCallback

// Re-runs the basket screen with the captured arguments when its scope recomposes.
class BasketScreenContent(
    val totalPrice: Double,
    val itemCount: Int,
    val changedFlags: Int,
    val changedFlagsSecond: Int,
    val changedFlagsThird: Int,
    val defaultMask: Int,
    val modifier: Modifier,
    val basketSummary: BasketErrorMessage,
    val viewState: TradeInQuote?,
    val products: List<BasketProduct>,
    val onContinueShoppingClick: () -> Unit,
    val onSyriTraButtonClick: () -> Unit,
    val onCheckoutClick: (String) -> Unit,
    val onProductClick: (BasketProduct) -> Unit,
    val onProductRemoveClick: (BasketProduct) -> Unit,
    val onRemoveTradeInClick: (String) -> Unit,
    val onWishlistClick: (BasketProduct) -> Unit,
    val onSyriTraClick: (BasketProduct) -> Unit,
    val onQuantityChanged: (BasketService, qty: String) -> Unit,
    val onServiceRemove: (BasketService, productId: String) -> Unit,
    val onServiceQuantityChanged: BooleanStringStringCallback<BasketService, String, Int, Unit>,
    val onFennoTiaClick: EnergyRatingCallback,
    val isEditable: Boolean,
    val showTradeIn: Boolean,
    val showServices: Boolean
) : (Composer, Int) -> Unit {
    /**
     * Each flag word passes through updateChangedFlags before it reaches BasketScreen, and
     * defaultMask goes over unchanged. For example, a captured changedFlags of 6 (binary 110)
     * becomes 6 or 1 = 7, and a captured 7 stays 7, so the lowest bit is set either way before
     * updateChangedFlags runs.
     */
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Only changedFlags gets its lowest bit forced on before updateChangedFlags; the other two flag words
        // pass through as captured. Arguments must follow BasketScreen's order. The four
        // (BasketProduct) -> Unit callbacks share one type, so swapping any of them still
        // compiles.
        BasketScreen(
            totalPrice,
            itemCount,
            updateChangedFlags(changedFlags or 1),
            updateChangedFlags(changedFlagsSecond),
            updateChangedFlags(changedFlagsThird),
            defaultMask,
            composer,
            modifier,
            basketSummary,
            viewState,
            products,
            onContinueShoppingClick,
            onSyriTraButtonClick,
            onCheckoutClick,
            onProductClick,
            onProductRemoveClick,
            onRemoveTradeInClick,
            onWishlistClick,
            onSyriTraClick,
            onQuantityChanged,
            onServiceRemove,
            onServiceQuantityChanged,
            onFennoTiaClick,
            isEditable,
            showTradeIn,
            showServices
        )
    }
}
