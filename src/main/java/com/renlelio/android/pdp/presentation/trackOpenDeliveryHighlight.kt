/*
 * Reports the delivery highlight opening by invoking its use case with trackingProductId.
 */
package com.renlelio.android.pdp.presentation

internal suspend fun PDPViewModel.trackOpenDeliveryHighlight() {
    trackOpenDeliveryHighlightUseCase.invoke(trackingProductId)
}
