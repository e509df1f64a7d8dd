/*
 * Provides an AnalyticsTracker built from three trackers.
 */
package app.di5

import analytics.tracker.AnalyticsLogger
import analytics4.AnalyticsTracker
import app.analytics.appsflyer.AnalyticsConsentTracker
import app.analytics.appsflyer.PersonalisationConsentTracker
import app.event.encryption.ConditionalValue

object AnalyticsModule {
    /**
     * The trackers are passed to AnalyticsTracker by position, so the order adobeTracker,
     * meldelioAnalytics, solrarenTracker must match its constructor. conditionalValue is not used
     * in building it.
     */
    fun createAnalyticsTracker(
        conditionalValue: ConditionalValue,
        adobeTracker: AnalyticsConsentTracker,
        meldelioAnalytics: AnalyticsLogger,
        solrarenTracker: PersonalisationConsentTracker,
    ): AnalyticsTracker =
        AnalyticsTracker(
            adobeTracker,
            meldelioAnalytics,
            solrarenTracker,
        )
}
