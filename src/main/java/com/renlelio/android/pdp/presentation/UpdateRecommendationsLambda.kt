/*
 * Fetches recommendations for one SKU and, when data arrives, stores them on the recommendation
 * group and copies them into the shown PDP state.
 */
package com.renlelio.android.pdp.presentation

import com.renlelio.android.core.models.RecommendationProduct
import logging.AppLogger

internal class UpdateRecommendationsLambda(private val model: PDPViewModel, private val skuId: String) {
    suspend operator fun invoke() {
        val currentState =
            model.stateFlow.value as? PDPViewModel.ProductState.ShowPDP ?: return
        val recommendationGroup = currentState.recommendationGroup ?: return

        val result = model.getRecommendationsUseCase(
            listOf(RecommendationProduct(skuId, model.trackingProductId)),
            recommendationGroup.placements,
        )
        AppLogger.d("Got recommendations: ${result.data}")
        // A null result leaves both the group and the state unchanged.
        result.data?.let {
            recommendationGroup.recommendationMap = it
            // Re-read the state: it may have changed while the recommendations were loading
            (model.stateFlow.value as? PDPViewModel.ProductState.ShowPDP)?.let { shown -> model.stateFlow.value = shown.copy(
                recommendations = it,
            ) }
        }
    }
}
