/*
 * Binds a service and a product to a three-argument callback, so a single Int passed in later
 * arrives as that callback's third argument.
 */
package com.renlelio.android.basket.presentation.state

import model.BasketProduct
import model.BasketService

import kotlin.jvm.functions.Function3 as BooleanStringStringCallback

class ProductIndexAction(
    val onAction: BooleanStringStringCallback<BasketService, String, Int, Unit>,
    val item: BasketService,
    val product: BasketProduct
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        val productId = product.id
        onAction.invoke(item, productId, value)
    }
}
