/*
 * Exposes an AnalyticsLogger through a public property and declares no other members.
 */
package analytics3

import analytics.tracker.AnalyticsLogger

class MeldelioPublisher(val meldelioAnalytics: AnalyticsLogger)
