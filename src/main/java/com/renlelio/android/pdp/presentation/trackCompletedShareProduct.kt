/*
 * Reports a completed product share by invoking its use case with trackingProductId.
 */
package com.renlelio.android.pdp.presentation

internal suspend fun PDPViewModel.trackCompletedShareProduct() {
    trackShareProductCompleteUseCase.invoke(trackingProductId)
}
