/*
 * Sends homepage analytics to three trackers. Custom event names go to the analytics logger, and
 * component interactions and the page view go to the core tracker. The homepage marketing event
 * goes through the consent tracker's own tracker. A component click first logs the interaction,
 * then logs custom events only when it has a custom event id.
 */
package com.renlelio.android.home

import app.account2.AccountState
import analytics.tracker.AnalyticsLogger
import analytics.tracker.CoreTracker
import app.analytics.appsflyer.MarketingConsentTracker
import app.support2.DateUtils
import java.util.Date

class TrackingEventSender(
    private val coreTracker: CoreTracker,
    private val appsFlyerTracker: MarketingConsentTracker,
    private val meldelioAnalytics: AnalyticsLogger,
    private val dateTimeUtils: DateUtils,
    private val accountManager: AccountState
) {

    companion object {
        private const val CAMPAIGN_HOMEPAGE = "campaign.homepage"
        private const val COMPONENT_INTERACTION = "component.interaction"
        private const val HP_POSITION = "pageInfo.pageDetail"
    }

    /**
     * Tracks custom events including homepage search clicks
     */
    fun trackCustomEvents(isSearchClick: Boolean = false, productId: String? = null) {
        // The base event name always comes first. For example, a search click with product id "p1"
        // logs three names in order: the base name, the search-bar name and "p1".
        val eventList = mutableListOf("customHomepageComponentClicksAndSearch").apply {
            if (isSearchClick) add("customHomepageSearchbar")
            if (productId != null) add(productId)
        }.toTypedArray()

        meldelioAnalytics.logEvents(*eventList)
    }

    /**
     * Tracks homepage component interactions
     */
    fun trackHomepageInteraction(
        componentPosition: Int,
        title: String?,
        link: String?,
        event: String
    ) {
        // A null title becomes an empty campaign value, and the interaction flag is always the
        // string "1".
        val attributes = mapOf(
            CAMPAIGN_HOMEPAGE to (title ?: ""),
            COMPONENT_INTERACTION to "1",
            HP_POSITION to buildPositionDetail(componentPosition, link)
        )

        coreTracker.logEvent(
            event,
            attributes,
        )
    }

    /**
     * A homepage component tapped: the interaction, then its custom event when it has one.
     */
    fun trackComponentClick(position: Int, trackingId: String?, customEventId: String?, event: String) {
        // The tracking id is passed as the title and the link as null, so the position detail for
        // position 3 reads "position:3|destination:null".
        trackHomepageInteraction(position, trackingId, null, event)
        customEventId?.let { trackCustomEvents(productId = it) }
    }

    /**
     * The home page view; from the abandoned-basket notification it carries the seconds since the
     * notification was shown.
     */
    fun trackHomeOpen(isFromAbandonedBasket: Boolean, notificationShownTime: Long) {
        // Only the abandoned-basket case adds custom data. notificationShownTime is taken as epoch
        // milliseconds, as Date(Long) expects, and compared with the current time.
        val customData = if (isFromAbandonedBasket) {
            mapOf("notification.abandonedBasket" to DateUtils.secondsBetween(Date(notificationShownTime), Date(), false))
        } else {
            emptyMap()
        }
        coreTracker.trackPageView("jl:homepage", "homepage", "homepage", customData)
    }

    fun trackHomepageView() = appsFlyerTracker.tracker.trackHomepage()

    fun buildPositionDetail(position: Int, link: String?) =
        "position:$position|destination:$link"

    /**
     * Position 2 and title "Sale" give "|placement:Sale|index:2|location:homepage|", with a bar at
     * each end.
     */
    fun buildPlacementTag(position: Int, title: String) =
        "|placement:$title|index:$position|location:homepage|"

}
