package analytics3

import analytics.tracker.AnalyticsLogger

/**
 * Wraps an AnalyticsLogger in a public property and defines no methods.
 */
class MeldelioTracker(val meldelioAnalytics: AnalyticsLogger)
