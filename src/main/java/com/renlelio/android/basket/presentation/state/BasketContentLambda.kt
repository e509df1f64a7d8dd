/*
 * Holds every argument of one call to SuccessStateRenderer.render and replays that call when
 * invoked with a Composer. This lets the basket's success layout be drawn again from the same
 * width, columns, lists and callbacks.
 */
package com.renlelio.android.basket.presentation.state

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.functions.BooleanStringStringCallback
import app.functions.FennoTiaCallback
import app.promo.model.BasketErrorMessage
import app.promo.model.BasketProduct2
import app.promo.model.BasketService
import app.promo.model.TradeInQuote
import androidx.compose.runtime.updateChangedFlags

/**
 * The fields changed to changed3 hold Compose change-flag words and go back to render in that
 * order, right after width and columns; all other fields pass through unchanged and in constructor
 * order.
 */
class BasketContentLambda(
    private val width: Double,
    private val columns: Int,
    private val changed: Int,
    private val changed1: Int,
    private val changed2: Int,
    private val changed3: Int,
    private val modifier: Modifier,
    private val errorMessage: BasketErrorMessage?,
    private val tradeInQuote: TradeInQuote?,
    private val products: List<BasketProduct2>,
    private val onContinueShoppingClick: () -> Unit,
    private val onSyriTraButtonClick: () -> Unit,
    private val onCheckoutClick: (Any?) -> Unit,
    private val onProductClick: (BasketProduct2) -> Unit,
    private val onProductRemoveClick: (BasketProduct2) -> Unit,
    private val onRemoveTradeInClick: (Any?) -> Unit,
    private val onWishlistClick: (BasketProduct2) -> Unit,
    private val onSyriTraClick: (BasketProduct2) -> Unit,
    private val onQuantityChanged: (BasketProduct2, Int) -> Unit,
    private val onServiceRemove: (BasketService, BasketProduct2) -> Unit,
    private val onServiceQuantityChanged: BooleanStringStringCallback,
    private val onFennoTiaClick: FennoTiaCallback,
    private val isProductChangingQuantity: Boolean,
    private val showPromoMessage: Boolean,
    private val showServices: Boolean,
) : Function2<Composer, Int, Unit> {
    /**
     * p2 is ignored and only the Composer p1 is passed on, after the four flag words; for example,
     * a stored changed of 0b100 reaches updateChangedFlags as 0b101.
     */
    override fun invoke(p1: Composer, p2: Int) {
        // changed has its lowest bit forced on before updateChangedFlags; changed3 is passed as stored, without
        // updateChangedFlags.
        SuccessStateRenderer.render(width, columns, updateChangedFlags(1 or changed), updateChangedFlags(changed1), updateChangedFlags(changed2), changed3, p1, modifier, errorMessage, tradeInQuote, products, onContinueShoppingClick, onSyriTraButtonClick, onCheckoutClick, onProductClick, onProductRemoveClick, onRemoveTradeInClick, onWishlistClick, onSyriTraClick, onQuantityChanged, onServiceRemove, onServiceQuantityChanged, onFennoTiaClick, isProductChangingQuantity, showPromoMessage, showServices)
    }
}
