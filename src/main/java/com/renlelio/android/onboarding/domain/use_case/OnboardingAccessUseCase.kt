package com.renlelio.android.onboarding.domain.use_case

import app.account2.AccountState
import app.membercard.MemberCardStore
import app.preferences.OnboardingPreferences
import io.reactivex.rxjava3.core.Single

/**
 * Bundles these three dependencies for the home screen's onboarding check.
 */
class OnboardingAccessUseCase(
    val onboardingPreferencesManager: OnboardingPreferences,
    val accountManager: AccountState,
    val membershipRepository: MemberCardStore
) {
    /**
     * Whether the configured onboarding is due for this shopper, read when subscribed.
     */
    fun get(): Single<Boolean> = Single.fromCallable {
        onboardingPreferencesManager.getOnboardingScreenSettings().shouldShowOnboarding(
            onboardingPreferencesManager.lastShownOnboardingType,
            accountManager.hasAuthToken(),
            membershipRepository.isMember()
        )
    }
}
