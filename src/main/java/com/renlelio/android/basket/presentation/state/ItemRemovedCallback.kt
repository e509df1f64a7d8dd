/*
 * Binds one basket product to a removal handler as a no-argument function that reports that item.
 */
package com.renlelio.android.basket.presentation.state

import app.promo.model.BasketProduct2

internal class ItemRemovedCallback(
    private val onItemRemoved: (BasketProduct2) -> Unit,
    private val item: BasketProduct2
) : () -> Unit {
    override fun invoke() {
        onItemRemoved(item)
    }
}
