/*
 * A function taking an index that passes a fixed service option, the product's id and that index,
 * in that order, to the handler.
 */
package com.renlelio.android.basket.presentation.state

import app.promo.model.BasketProduct2
import app.promo.model.BasketService2

internal class OptionIndexChangedCallback(
    private val onOptionIndexChanged: (BasketService2, String, Int) -> Unit,
    private val option: BasketService2,
    private val item: BasketProduct2
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        onOptionIndexChanged(option, item.id, p1)
    }
}
