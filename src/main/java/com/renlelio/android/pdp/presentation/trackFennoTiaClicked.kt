/*
 * Passes trackingProductId to the FennoTia click tracking use case, with nothing added.
 */
package com.renlelio.android.pdp.presentation

internal suspend fun PDPViewModel.trackFennoTiaClicked() {
    trackFennoTiaClickUseCase(trackingProductId)
}
