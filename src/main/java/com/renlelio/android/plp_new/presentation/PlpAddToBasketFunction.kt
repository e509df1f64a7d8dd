package com.renlelio.android.plp_new.presentation

import app.products.model.PlpProduct

/**
 * Fits the product callback shape but changes neither state nor events.
 */
internal class PlpAddToBasketFunction(
    private val viewModel: PlpViewModel,
) : (PlpProduct) -> Unit {
    override fun invoke(product: PlpProduct) {
        // No action is taken for the product here
    }
}
