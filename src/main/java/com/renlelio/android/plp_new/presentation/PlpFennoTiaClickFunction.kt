/*
 * Turns a tapped energy rating item into an OpenFennoTia event on the view model, with empty
 * strings in place of a missing label, information sheet or buying guide.
 */
package com.renlelio.android.plp_new.presentation

import com.renlelio.android.plp_new.presentation.PlpViewModel.PlpEvent
import app.products.model.FennoTia

internal class PlpFennoTiaClickFunction(
    private val viewModel: PlpViewModel,
) : (FennoTia) -> Unit {
    override fun invoke(fennoTia: FennoTia) {
        // Without a rating no event is emitted, so the tap does nothing.
        val rating = fennoTia.rating ?: return
        viewModel.emitEvent(
            PlpEvent.OpenFennoTia(
                productId = fennoTia.productId,
                rating = rating,
                ratingLabel = fennoTia.energyLabel.orEmpty(),
                informationSheet = fennoTia.energyInformationSheet.orEmpty(),
                buyingGuide = fennoTia.energyBuyingGuideUrl.orEmpty(),
            )
        )
    }
}
