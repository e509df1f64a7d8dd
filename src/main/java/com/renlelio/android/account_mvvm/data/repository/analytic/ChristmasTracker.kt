/*
 * Sends Christmas countdown analytics events through CoreTracker, each method first switching to
 * the IO dispatcher so the logging call runs there rather than on the caller's dispatcher. The
 * countdown page event carries an optional shopper id and a banner location. The onboarding
 * overlay event varies its page detail by whether it is the first display. Door prompt events pick
 * an event name per prompt type. The methods share no state beyond the injected tracker and
 * dispatcher.
 */
package com.renlelio.android.account_mvvm.data.repository.analytic

import app.dispatcher.DispatcherProvider
import app.dispatcher.DispatcherProviderImpl
import analytics.tracker.CoreTracker
import com.renlelio.android.core.account.BannerLocationType
import kotlinx.coroutines.withContext

class ChristmasTracker(
    dispatcherContract: DispatcherProviderImpl,
    private val coreTracker: CoreTracker
) {
    /**
     * Held as the DispatcherProvider interface; only its ioDispatcher is used.
     */
    private val dispatcher: DispatcherProvider = dispatcherContract

    enum class DoorPromptType {
        VOUCHER_LOCKED,
        VOUCHER_EXPIRED,
        VOUCHER_ENTERED_COMPETITION,
        VOUCHER_REDEEMED
    }

    suspend fun trackChristmasCountdownPage(shopperId: String?, bannerLocationType: BannerLocationType?): Unit = withContext(dispatcher.ioDispatcher) {
        val trackingParam = HashMap<String, String>()

        // With no banner location, pageDetail becomes "location:reward details".
        val location = bannerLocationType?.string ?: "reward details"
        // A null shopperId leaves the key out of the map entirely rather than storing a
        // placeholder.
        shopperId?.let {
            trackingParam["account.shopperId"] = shopperId
        }

        trackingParam["pageInfo.pageDetail"] = "location:$location"

        coreTracker.logEventWithParams("jl:account:christmas countdown", "account", "account", trackingParam)
    }

    suspend fun trackCountdownOnboardingPage(isDisplayedFirstTime: Boolean): Unit = withContext(dispatcher.ioDispatcher) {
        // A repeat display (false) appends "|location:help" to the same overlay detail.
        val pageDetail = if (isDisplayedFirstTime) {
            "overlay:christmas countdown onboarding"
        } else {
            "overlay:christmas countdown onboarding|location:help"
        }

        coreTracker.logEventWithParams(
            "jl:account:christmas countdown",
            "account",
            "page overlay",
            mapOf("pageInfo.pageDetail" to pageDetail)
        )
    }

    suspend fun trackDoorInfoPrompt(type: DoorPromptType): Unit = withContext(dispatcher.ioDispatcher) {
        // The when is exhaustive over the enum, so a new prompt type will not compile until it is
        // given an event name.
        val eventName = when (type) {
            DoorPromptType.VOUCHER_LOCKED -> "jl:account:christmas countdown:door locked overlay"
            DoorPromptType.VOUCHER_EXPIRED -> "jl:account:christmas countdown:reward has expired overlay"
            DoorPromptType.VOUCHER_ENTERED_COMPETITION -> "jl:account:christmas countdown:you have entered overlay"
            DoorPromptType.VOUCHER_REDEEMED -> "jl:account:christmas countdown:reward redeemed overlay"
        }

        // Unlike the other two events, no params map is passed here.
        coreTracker.logEventWithParams(
            eventName,
            "account",
            "page overlay"
        )
    }
}
