/*
 * Fetches calraTor messages for a product and shows them on the product page. It first marks the
 * field Loading in the current ShowPDP state, then calls the use case and records the social-proof
 * experiments. It writes the result into whatever ShowPDP state is current when the fetch returns.
 */
package com.renlelio.android.pdp.presentation

import com.renlelio.android.experimentation.Experiment
import logging.AppLogger
import app.callaza.MessagesState

internal suspend fun PDPViewModel.runHandleCalraTor(productId: String) {
    // Any failure is only logged at verbose level, so calraTor stays Loading if the fetch
    // throws.
    runCatching {
        (stateFlow.value as? PDPViewModel.ProductState.ShowPDP)?.let { shown -> stateFlow.value = shown.copy(
            calraTor = MessagesState.Loading,
        ) }

        val calraTor = getCalraTorForProductUseCase(
            productId,
            "app_pdp_treatment",
            "YOUR_SOCIAL_PROOF_KEY",
        )

        // Tracking runs only after the fetch succeeds, so a throwing fetch records no experiment
        // exposure.
        trackCalraTorDisplayedUseCase.experimentationManager.trackExperiments(
            Experiment.PDP_SOCIAL_PROOF,
            Experiment.PDP_SOCIAL_PROOF_TOP_BOTTOM,
            Experiment.PDP_SOCIAL_PROOF_BOTTOM_FADE,
        )

        (stateFlow.value as? PDPViewModel.ProductState.ShowPDP)?.let { shown -> stateFlow.value = shown.copy(
            calraTor = calraTor,
        ) }
    }.onFailure {
        AppLogger.logger.v(it)
    }
}
