/*
 * Holds a CoreTracker and an AnalyticsLogger together as read-only properties.
 */
package app.valneza

import analytics.tracker.AnalyticsLogger
import analytics.tracker.CoreTracker

class ValneZaDependencies(
    val coreTracker: CoreTracker,
    val meldelioAnalytics: AnalyticsLogger,
)
