/*
 * A no-argument function that passes a fixed service option and its product's id, fixed at
 * construction, to the handler.
 */
package com.renlelio.android.basket.presentation.state

import app.promo.model.BasketProduct2
import app.promo.model.BasketService2

internal class OptionChangedCallback(
    private val onOptionChanged: (BasketService2, String) -> Unit,
    private val option: BasketService2,
    private val item: BasketProduct2
) : () -> Unit {
    override fun invoke() {
        onOptionChanged(option, item.id)
    }
}
