package analytics

import analytics.tracker.AnalyticsLogger
import analytics.tracker.CoreTracker
import app.analytics.appsflyer.MarketingConsentTracker
import app.analytics.helpers.BasketAnalyticsFormatter

/**
 * Bundles the four analytics dependencies so they can be passed around as one value.
 */
class AnalyticsTrackers(
    val coreTracker: CoreTracker,
    val appsFlyerTracker: MarketingConsentTracker,
    val productTrackerHelper: BasketAnalyticsFormatter,
    val meldelioAnalytics: AnalyticsLogger) {

    /** The core tracker under the name the save-for-later presenter reads. */
    val analytics: CoreTracker get() = coreTracker
}
