/*
 * Sends account-card analytics through the injected CoreTracker. The learn-more call maps one of
 * three page constants to a fixed page string and logs it with a redirect-click flag. The
 * card-view calls log account events with fixed section strings and, for the membership card, a
 * type and deep-link parameter.
 */
package com.renlelio.android.account.analytics

import analytics.tracker.CoreTracker

class CardTracker(val coreTracker: CoreTracker) {

    enum class LearnMoreOpenPage {
        JOHN_LEWIS_PEBBLE_NON_MEMBER,
        JOHN_LEWIS_PEBBLE_MEMBER,
        REWARDS_PEBBLE_NON_MEMBER
    }

    fun trackLearnMoreOpen(openPage: LearnMoreOpenPage) {
        // The when covers every enum constant with no else branch, so adding a page constant stops
        // compilation until it is given a string.
        val page = when (openPage) {
            LearnMoreOpenPage.JOHN_LEWIS_PEBBLE_NON_MEMBER -> "nf:redirect:northfield card pebbles:learn more"
            LearnMoreOpenPage.JOHN_LEWIS_PEBBLE_MEMBER -> "nf:redirect:northfield card pebbles:card view:learn more"
            LearnMoreOpenPage.REWARDS_PEBBLE_NON_MEMBER -> "nf:redirect:rewards pebbles:learn more"
        }
        coreTracker.logEvent(
            page,
            mapOf("app.redirectClick" to "1")
        )
    }

    /** The membership card was shown: which card, and whether a link opened it. */
    fun logMyJLTracker(isPartnership: Boolean, isDeepLinked: Boolean) {
        coreTracker.logEventWithParams(
            "nf:account:card view",
            "account",
            "account",
            mapOf(
                "card.type" to if (isPartnership) "partnership" else "membership",
                "card.deeplink" to if (isDeepLinked) "1" else "0"
            )
        )
    }

    /** The partner discount card was shown. */
    fun logPartnerDiscountTracker() {
        coreTracker.logEventWithParams("nf:account:partner discount card view", "account", "account")
    }
}
