/*
 * Reports a change to the marketing updates toggle. It tracks an opt-in or opt-out, passes the
 * value to AccountTracker2.setLoggedIn, and on opt-in also sends the shopper id through
 * SalesforceShopperIdSender. These steps run in that order on the IO dispatcher.
 */
package com.renlelio.android.onboarding.domain.use_case

import tracking2.HomepageTracker
import app.core.tracking.AccountTracker2
import app.dispatcher.DispatcherProviderImpl
import salesforcesync.SalesforceShopperIdSender
import kotlinx.coroutines.withContext
import java.util.HashMap

class UpdateMarketingUseCase(
    private val dispatcherContract: DispatcherProviderImpl,
    private val onboardingTracker: HomepageTracker,
    private val salesforceHelper: AccountTracker2,
    private val salesforceShopperIdSender: SalesforceShopperIdSender,
) {

    suspend operator fun invoke(toggleValue: Boolean) {
        withContext(dispatcherContract.ioDispatcher) {
            val eventMap = HashMap<String, String>()
            // True sets account.notificationoptin with the "marketing updates opt in" action;
            // false sets account.notificationoptout instead, each with the value "1".
            if (toggleValue) {
                eventMap["account.notificationoptin"] = "1"
                onboardingTracker.trackAction("marketing updates opt in", eventMap)
            } else {
                eventMap["account.notificationoptout"] = "1"
                onboardingTracker.trackAction("marketing updates opt out", eventMap)
            }

            salesforceHelper.setLoggedIn(toggleValue)

            // Only an opt-in sends the shopper id; an opt-out stops after setLoggedIn(false).
            if (toggleValue) {
                salesforceShopperIdSender.send()
            }
        }
    }

}
