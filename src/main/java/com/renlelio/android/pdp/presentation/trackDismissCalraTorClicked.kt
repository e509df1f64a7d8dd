/*
 * Reports a CalraTor dismissal by invoking its use case with trackingProductId.
 */
package com.renlelio.android.pdp.presentation

internal suspend fun PDPViewModel.trackDismissCalraTorClicked() {
    trackCalraTorDismissedUseCase.invoke(trackingProductId)
}
