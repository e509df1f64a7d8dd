package searchanalytics

import analytics.tracker.AnalyticsLogger
import javax.inject.Inject

/**
 * The search screen's analytics, reached through analyticsLogger.
 */
class SearchAnalyticHelper @Inject constructor(val analyticsLogger: SearchAnalyticsLogger)

/**
 * Search events on the app's analytics logger.
 */
class SearchAnalyticsLogger @Inject constructor(private val meldelioAnalytics: AnalyticsLogger) {
    /** A search redirect tagged "services". */
    fun trackServicesSearch() = meldelioAnalytics.logAction("search.services", emptyMap())
}
