package app.analytics

import analytics.tracker.AnalyticsLogger

/**
 * Holds the analytics instance so it can be passed around as one value.
 */
class MeldelioAnalyticsHolder(val meldelioAnalytics: AnalyticsLogger) {
    /**
     * Reports that the user chose to personalise the homepage from the preference settings sheet.
     */
    operator fun invoke() = meldelioAnalytics.logEvents("customPreferenceSettingYes")
}
