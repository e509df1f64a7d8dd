/*
 * Reports a change to the member updates toggle. It tracks an opt-in or opt-out under the same
 * account keys as UpdateMarketingUseCase, then passes the value to AccountTracker2.setGuest, all
 * on the IO dispatcher. Unlike the marketing case, it sends no shopper id.
 */
package com.renlelio.android.onboarding.domain.use_case

import tracking2.HomepageTracker
import app.core.tracking.AccountTracker2
import app.dispatcher.DispatcherProviderImpl
import kotlinx.coroutines.withContext
import java.util.HashMap

class UpdateMemberUseCase(
    private val dispatcherContract: DispatcherProviderImpl,
    private val onboardingTracker: HomepageTracker,
    private val salesforceHelper: AccountTracker2
) {

    suspend operator fun invoke(toggleValue: Boolean) {
        withContext(dispatcherContract.ioDispatcher) {
            val eventMap = HashMap<String, String>()
            if (toggleValue) {
                eventMap["account.notificationoptin"] = "1"
                onboardingTracker.trackAction("member updates opt in", eventMap)
            } else {
                eventMap["account.notificationoptout"] = "1"
                onboardingTracker.trackAction("member updates opt out", eventMap)
            }

            // Called for both true and false, after tracking has run.
            salesforceHelper.setGuest(toggleValue)
        }
    }

}
