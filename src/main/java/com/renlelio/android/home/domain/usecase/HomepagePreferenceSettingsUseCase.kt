package com.renlelio.android.home.domain.usecase

import experiment.flags.HomepagePreferenceSettingsExperiment
import app.preferences.AppPreferences

/**
 * Pairs the preference-settings experiment with app preferences.
 */
class HomepagePreferenceSettingsUseCase(
	val homepagePreferenceSettingsExperiment: HomepagePreferenceSettingsExperiment,
	val appPreferencesManager: AppPreferences,
) {
	/**
	 * True once, for a shopper in the experiment's B group; the sheet is then recorded as shown.
	 */
	fun getShowHomepagePreferenceSettings(): Boolean {
		val preferences = appPreferencesManager.preferences
		val show = homepagePreferenceSettingsExperiment.isVariantB &&
			!preferences.getBoolean("has_shown_homepage_preference_settings", false)
		if (show) {
			preferences.edit().putBoolean("has_shown_homepage_preference_settings", true).apply()
		}
		return show
	}
}
