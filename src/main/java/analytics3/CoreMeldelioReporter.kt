/*
 * Holds a CoreTracker and an AnalyticsLogger as public properties and defines no methods.
 */
package analytics3

import analytics.tracker.AnalyticsLogger
import analytics.tracker.CoreTracker

class CoreMeldelioReporter(
    val coreTracker: CoreTracker,
    val meldelioAnalytics: AnalyticsLogger
) {
}
