/*
 * Opens product details for a tapped card by emitting an OpenPdp event that carries the product
 * id; the fragment performs the navigation.
 */
package com.renlelio.android.plp_new.presentation

import com.renlelio.android.plp_new.presentation.PlpViewModel.PlpEvent
import app.products.model.PlpProduct

internal class PlpProductCardClickFunction(
    private val viewModel: PlpViewModel,
) : (PlpProduct) -> Unit {
    override fun invoke(product: PlpProduct) {
        viewModel.emitEvent(PlpEvent.OpenPdp(productId = product.id))
    }
}
