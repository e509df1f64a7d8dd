/*
 * Reports a click with both the view model's trackingProductId and the caller's master SKU id.
 */
package com.renlelio.android.pdp.presentation

internal suspend fun PDPViewModel.trackFlixMediaClicked(masterSkuId: String) {
    trackFlixMediaClickUseCase(
        productId = trackingProductId,
        skuId = masterSkuId,
    )
}
