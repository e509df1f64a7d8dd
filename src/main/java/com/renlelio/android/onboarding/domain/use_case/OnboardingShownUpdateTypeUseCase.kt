/*
 * Carries the onboarding preferences through which the view model records which onboarding type
 * was shown.
 */
package com.renlelio.android.onboarding.domain.use_case

import app.preferences.OnboardingPreferences

class OnboardingShownUpdateTypeUseCase(
    val onboardingPreferencesManager: OnboardingPreferences
)
