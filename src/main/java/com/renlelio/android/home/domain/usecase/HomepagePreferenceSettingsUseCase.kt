package com.renlelio.android.home.domain.usecase

import experiment.flags.HomepagePreferenceSettingsExperiment
import app.preferences.AppPreferences

/**
 * Pairs the preference-settings experiment with app preferences and defines no logic.
 */
class HomepagePreferenceSettingsUseCase(
	val homepagePreferenceSettingsExperiment: HomepagePreferenceSettingsExperiment,
	val appPreferencesManager: AppPreferences,
)
