/*
 * Reports a notify-me tap to tracking, keyed by trackingProductId.
 */
package com.renlelio.android.pdp.presentation

internal suspend fun PDPViewModel.notifyMeClicked() {
    trackProductOpenNMBISUseCase(trackingProductId)
}
