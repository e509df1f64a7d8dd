package com.renlelio.android.pdp.domain.use_case

import com.renlelio.android.core.models.RecommendationProduct

import app.basket.state.BasketStateChecker
import com.renlelio.android.pdp.data.repository.recommendations.RecommendationsRepository
import com.renlelio.android.pdp.data.repository.recommendations.RecommendationsRepositoryImpl
import app.preferences.AppPreferences
import privacy.consent.DataPrivacyConsent

class RecommendationsUseCase(
    recommendationsRepository: RecommendationsRepositoryImpl,
    private val featureFlags: BasketStateChecker,
    private val appPreferencesManager: AppPreferences,
    private val dataPrivacyRepository: DataPrivacyConsent
) {
    /**
     * Stored as the RecommendationsRepository interface, although the constructor requires the
     * concrete implementation.
     */
    private val recommendationsRepository: RecommendationsRepository = recommendationsRepository

    /** Recommendations for the given products at the given placements, with no shopper or session ids. */
    suspend operator fun invoke(products: List<RecommendationProduct>, placements: List<String>) =
        recommendationsRepository.getRecommendations(products, placements, null, null, null)
}
