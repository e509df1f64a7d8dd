/*
 * Tracks the shopper's answer to the push notification prompt on the IO dispatcher. True sends
 * push.optin with "push notification optin", and false sends push.optout; nothing is stored or
 * changed.
 */
package com.renlelio.android.onboarding.domain.use_case

import tracking2.HomepageTracker
import app.dispatcher.DispatcherProviderImpl
import kotlinx.coroutines.withContext
import java.util.HashMap

class UpdatePushNotificationAcceptanceStatementUseCase(
    private val dispatcherContract: DispatcherProviderImpl,
    private val onboardingTracker: HomepageTracker,
) {

    suspend operator fun invoke(hasAcceptedNotificationResponse: Boolean) {
        withContext(dispatcherContract.ioDispatcher) {

            val eventMap = HashMap<String, String>()
            // Each call sets exactly one of the two keys, always with the value "1".
            if (hasAcceptedNotificationResponse) {
                eventMap["push.optin"] = "1"
                onboardingTracker.trackAction("push notification optin", eventMap)
            } else {
                eventMap["push.optout"] = "1"
                onboardingTracker.trackAction("push notification optout", eventMap)
            }
        }
    }
}
