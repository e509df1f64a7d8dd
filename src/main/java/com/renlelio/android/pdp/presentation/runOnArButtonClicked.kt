/*
 * Records an AR button click with the tracked product and redirect type, without changing screen
 * state.
 */
package com.renlelio.android.pdp.presentation

import com.renlelio.android.pdp.presentation.model.type.ArRedirectType

// ── Internal AR handler ───────────────────────────────────────────────────────

internal suspend fun PDPViewModel.runOnArButtonClicked(arType: ArRedirectType) {
    trackProductArClickUseCase(trackingProductId, arType)
}
