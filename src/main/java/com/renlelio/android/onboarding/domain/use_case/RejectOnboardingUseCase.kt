/*
 * Records that the shopper rejected push onboarding. It first sends a tracked interaction event,
 * then stores the rejection in onboarding preferences; both steps run on the IO dispatcher from
 * dispatcherContract.
 */
package com.renlelio.android.onboarding.domain.use_case

import tracking2.HomepageTracker
import app.dispatcher.DispatcherProviderImpl
import app.preferences.OnboardingPreferences
import kotlinx.coroutines.withContext
import java.util.HashMap

class RejectOnboardingUseCase(
    private val dispatcherContract: DispatcherProviderImpl,
    private val onboardingTracker: HomepageTracker,
    private val onboardingPreferencesManager: OnboardingPreferences
) {

    suspend operator fun invoke() {
        withContext(dispatcherContract.ioDispatcher) {
            val eventMap = HashMap<String, String>()
            eventMap["global.interaction"] = "1"
            eventMap["global.interactionname"] = "push onboarding - rejected"
            onboardingTracker.trackAction("global interaction - push onboarding - rejected", eventMap)
            // This runs after tracking, so if trackAction throws, the rejection is not stored.
            onboardingPreferencesManager.setHasRejectedPushOnboarding()
        }
    }
}
