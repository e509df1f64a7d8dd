package com.renlelio.android.onboarding.domain.use_case

import app.preferences.OnboardingPreferences
import tracking2.HomepageTracker

/**
 * Only pairs the homepage tracker with the onboarding preferences store.
 */
class OnboardingTrackingUseCase(
    val onboardingTracker: HomepageTracker,
    val onboardingPreferencesManager: OnboardingPreferences
)
