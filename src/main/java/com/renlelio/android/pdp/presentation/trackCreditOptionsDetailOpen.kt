/*
 * Passes trackingProductId to the credit-options detail-open tracking use case, nothing else.
 */
package com.renlelio.android.pdp.presentation

internal suspend fun PDPViewModel.trackCreditOptionsDetailOpen() {
    trackCreditOptionsDetailOpenUseCase(trackingProductId)
}
