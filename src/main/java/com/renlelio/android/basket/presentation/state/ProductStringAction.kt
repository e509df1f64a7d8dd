/*
 * Binds a service and a product, so invoking the action passes the service and the product's id to
 * the callback.
 */
package com.renlelio.android.basket.presentation.state

import model.BasketProduct
import model.BasketService

class ProductStringAction(
    val onAction: (BasketService, String) -> Unit,
    val item: BasketService,
    val product: BasketProduct
) : () -> Unit {
    override fun invoke() {
        val productId = product.id
        onAction(item, productId)
    }
}
