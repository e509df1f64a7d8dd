/*
 * Logs a single view toggle click as an analytics action each time it is invoked.
 */
package app.plp.data

import analytics.tracker.AnalyticsLogger

class SearchMeldelioTracker(private val meldelioAnalytics: AnalyticsLogger) {
    operator fun invoke() = meldelioAnalytics.logAction("plp.singleViewToggle.clicked", mapOf("action" to "plp.singleViewToggle.clicked"))
}
