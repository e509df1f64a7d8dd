/*
 * Turns a callback that takes a product into a no-argument action bound to one product.
 */
package com.renlelio.android.basket.presentation.state

import model.BasketProduct

class ProductSelectAction(
    val onClick: (BasketProduct) -> Unit,
    val product: BasketProduct
) : () -> Unit {
    override fun invoke() {
        onClick(product)
    }
}
