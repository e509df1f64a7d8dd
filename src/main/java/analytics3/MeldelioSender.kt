/*
 * Holds an AnalyticsLogger in a public property and adds no behavior.
 */
package analytics3

import analytics.tracker.AnalyticsLogger

class MeldelioSender(val meldelioAnalytics: AnalyticsLogger)
