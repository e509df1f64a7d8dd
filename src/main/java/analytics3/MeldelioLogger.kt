/*
 * Wraps an AnalyticsLogger in a public property and defines no methods.
 */
package analytics3

import analytics.tracker.AnalyticsLogger

class MeldelioLogger(val meldelioAnalytics: AnalyticsLogger)
