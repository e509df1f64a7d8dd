/*
 * Logs a grid view toggle click as an analytics action each time it is invoked.
 */
package app.plp.data

import analytics.tracker.AnalyticsLogger

class CategoryMeldelioTracker(private val meldelioAnalytics: AnalyticsLogger) {
    operator fun invoke() = meldelioAnalytics.logAction("plp.gridViewToggle.clicked", mapOf("action" to "plp.gridViewToggle.clicked"))
}
