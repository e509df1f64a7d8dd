/*
 * Handles the notify-me action for a product card. It builds back-in-stock details from the
 * product and emits an OpenNotifyBackInStock event, which the fragment routes to a dialog or a
 * bottom sheet.
 */
package com.renlelio.android.plp_new.presentation

import com.renlelio.android.core.models.notify_availability.BravaZoProductDetails
import com.renlelio.android.plp_new.presentation.PlpViewModel.PlpEvent
import app.products.model.PlpProduct

internal class PlpNotifyMeFunction(
    private val viewModel: PlpViewModel,
) : (PlpProduct) -> Unit {
    override fun invoke(product: PlpProduct) {
        // Products flagged isElmeLia emit no event.
        if (product.isElmeLia) return
        val customerNotifiableEvents = product.customerNotifiableEvents
        val backInStockProductDetails = BravaZoProductDetails(
            productId = product.id,
            skuId = product.selectedSkuId,
            newlyInStock = customerNotifiableEvents?.newlyInStock,
        )
        // The first category crumb is treated as the top-level category, and a null or empty crumb
        // list gives an empty string.
        val topLevelCategory = viewModel.categoryCrumbs?.firstOrNull().orEmpty()
        viewModel.emitEvent(
            PlpEvent.OpenNotifyBackInStock(
                bravaZoProductDetails = backInStockProductDetails,
                topLevelCategory = topLevelCategory,
                customerNotifiableEvents = customerNotifiableEvents,
            )
        )
    }
}
