/*
 * Passes trackingProductId to the trade-in get-started click tracking use case unchanged.
 */
package com.renlelio.android.pdp.presentation

internal suspend fun PDPViewModel.trackGetStartedTradeInClick() {
    trackGetStartedTradeInClickedUseCase(trackingProductId)
}
