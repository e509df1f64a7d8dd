package com.renlelio.android.onboarding.domain.use_case

import app.account2.AccountState
import app.membercard.MemberCardStore
import app.preferences.OnboardingPreferences

/**
 * Only bundles these three dependencies; it declares no logic of its own.
 */
class OnboardingAccessUseCase(
    val onboardingPreferencesManager: OnboardingPreferences,
    val accountManager: AccountState,
    val membershipRepository: MemberCardStore
)
