/*
 * Sends the "privacy notice cta" push onboarding interaction event to the tracker on the IO
 * dispatcher and stores nothing.
 */
package com.renlelio.android.onboarding.domain.use_case

import tracking2.HomepageTracker
import app.dispatcher.DispatcherProviderImpl
import kotlinx.coroutines.withContext
import java.util.HashMap

class SendAnalyticsSecurityAndPrivacyUseCase(
    private val dispatcherContract: DispatcherProviderImpl,
    private val onboardingTracker: HomepageTracker,
) {

    suspend operator fun invoke() {
        withContext(dispatcherContract.ioDispatcher) {
            val eventMap = HashMap<String, String>()
            // The keys match RejectOnboardingUseCase: global.interaction is always "1", and the
            // name key carries the event label.
            eventMap["global.interaction"] = "1"
            eventMap["global.interactionname"] = "push onboarding - privacy notice cta"
            onboardingTracker.trackAction("global interaction - push onboarding - privacy notice cta", eventMap)
        }
    }

}
