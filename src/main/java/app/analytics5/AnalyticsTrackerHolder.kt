package app.analytics5

import analytics.tracker.CoreTracker
import app.analytics.helpers.AnalyticsUtils
import javax.inject.Inject

/**
 * Holds the [CoreTracker] together with the analytics utilities.
 */
data class AnalyticsTrackerHolder @Inject constructor(
    val coreTracker: CoreTracker,
    val analyticsUtils: AnalyticsUtils
)
