package app.analytics

import analytics.MeldelioAnalytics

/**
 * Holds the analytics instance so it can be passed around as one value.
 */
class MeldelioAnalyticsHolder(val meldelioAnalytics: MeldelioAnalytics)
