package com.renlelio.android.onboarding.domain.use_case

import app.preferences.OnboardingPreferences
import tracking2.HomepageTracker

/**
 * Counts and reports the showings of the push onboarding.
 */
class OnboardingTrackingUseCase(
    val onboardingTracker: HomepageTracker,
    val onboardingPreferencesManager: OnboardingPreferences
) {

    /**
     * Counts one more showing of the push onboarding, the count the homepage tracker reports as
     * its request number.
     */
    fun updateNumberOfPushOnboardingLaunches() {
        synchronized(onboardingPreferencesManager) {
            val prefs = onboardingPreferencesManager.preferences
            prefs.edit().putInt("number_of_push_onboarding_launches", prefs.getInt("number_of_push_onboarding_launches", 0) + 1)
                .apply()
        }
    }

    /**
     * Reports that the push onboarding was shown, in the form of the onboarding's other events.
     */
    fun trackPushOnboardingShown() {
        val eventMap = HashMap<String, String>()
        eventMap["global.interaction"] = "1"
        eventMap["global.interactionname"] = "push onboarding - shown"
        onboardingTracker.trackAction("global interaction - push onboarding - shown", eventMap)
    }
}
