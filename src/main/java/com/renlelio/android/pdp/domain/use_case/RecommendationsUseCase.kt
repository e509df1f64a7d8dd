package com.renlelio.android.pdp.domain.use_case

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
     * concrete implementation. No member of this class reads it.
     */
    private val recommendationsRepository: RecommendationsRepository = recommendationsRepository
}
