/*
 * Exposes an OnboardingScreenSource as a public property and has no logic of its own.
 */
package com.renlelio.android.onboarding.domain.use_case

import app.onboarding.OnboardingScreenSource

class OnboardingRepositoryUseCase(
    val onBoardingRepository: OnboardingScreenSource
)
