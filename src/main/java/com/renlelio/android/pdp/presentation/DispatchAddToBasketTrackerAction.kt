/*
 * Sends a product-added-to-basket tracking event that combines the ActionATB fields with state
 * read from the view model: product data, the current selection and the loading flag.
 */
package com.renlelio.android.pdp.presentation

import com.renlelio.android.core.models.basket.BasketCache
import com.renlelio.android.pdp.presentation.model.action.ActionATB

internal class DispatchAddToBasketTrackerAction(
    private val actionATB: ActionATB,
    private val model: PDPViewModel,
    private val basketCache: BasketCache,
    private val sponsoredProductAdvertId: String,
) {

    suspend operator fun invoke() = with(model) {
        val actionATB = actionATB
        // Arguments are passed by position, so their order must match the use case's parameters
        // exactly; the delivery highlight type comes from productData rather than from the action.
        trackProductAddedToBasketUseCase(
            actionATB.productId,
            productData,
            basketCache,
            actionATB.isBundle,
            selectionState.getSelectedCode(),
            actionATB.priceNow,
            actionATB.quantity,
            actionATB.services,
            actionATB.promotionalMessage,
            actionATB.size,
            actionATB.color,
            actionATB.isPreOrder,
            productData.deliveryHighlightType,
            sponsoredProductAdvertId,
            isLoadingProduct
        )
    }
}
