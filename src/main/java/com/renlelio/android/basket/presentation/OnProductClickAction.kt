/*
 * Forwards a basket product's id and SKU to the model's event flow as a ProductClick event; run is
 * not suspending, so it emits with tryEmit.
 */
package com.renlelio.android.basket.presentation

import app.promo.model.BasketProduct2

/**
 * Emits the product click event for [product].
 */
internal class OnProductClickAction(
    private val model: BasketViewModel,
    private val product: BasketProduct2
) {
    fun run() {
            model.eventFlow.tryEmit(
                BasketViewModel.BasketEvent.ProductClick(
                    product.productId,
                    product.skuId
                )
            )
        }
}
