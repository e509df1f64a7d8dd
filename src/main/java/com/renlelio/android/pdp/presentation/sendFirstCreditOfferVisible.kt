/*
 * Passes trackingProductId to the credit-options first-visible tracking use case, nothing else.
 */
package com.renlelio.android.pdp.presentation

internal suspend fun PDPViewModel.sendFirstCreditOfferVisible() {
    trackCreditOptionsFirstVisibleUseCase(trackingProductId)
}
