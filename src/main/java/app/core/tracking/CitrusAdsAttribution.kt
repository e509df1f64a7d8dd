/*
 * Creates an attribution id, stores it in shared preferences and passes it to analytics together
 * with its expiry time one year ahead.
 */
package app.core.tracking

import app.prefs.UserPreferences
import analytics.tracker.AnalyticsLogger
import java.time.Instant
import java.time.ZoneId

class CitrusAdsAttribution(
    private val citrusAdsPreferencesManager: UserPreferences,
    private val meldelioAnalytics: AnalyticsLogger
) {

    fun generateAttributionId() {
        // The range is inclusive, so any value from 0 up to Int.MAX_VALUE can be drawn.
        val randomInt = (0..Int.MAX_VALUE).random()
        val now = Instant.now().atZone(ZoneId.systemDefault())
        val next = now.plusYears(1)
        /**
         * encoded as 1 . random integer . epoch milliseconds one year from now
         */
        val attributionId = listOf(
            1,
            randomInt,
            next.toInstant().toEpochMilli(),
        ).joinToString(separator = ".")

        // apply() writes asynchronously; each call overwrites the previously stored id.
        citrusAdsPreferencesManager.sharedPreferences.edit().putString("citrus_ad_attribution_id", attributionId).apply()
        meldelioAnalytics.setUserProperty(attributionId, next.toString())
    }
}
