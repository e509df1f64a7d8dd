package analytics4

import analytics.tracker.AnalyticsLogger

/**
 * Tracker for consent-related analytics events.
 * 
 * This class tracks consent banner display and consent update actions
 * to the analytics backend.
 * 
 * @property meldelioAnalytics Analytics logger for Meldelio
 */
class ConsentAnalyticsTracker(
    val meldelioAnalytics: AnalyticsLogger
) : ConsentEvents {
    /**
     * Tracks a consent update action.
     * 
     * @param fromAccount true if consent was updated from account settings,
     *                    false if from initial launch
     */
    override fun trackConsentUpdate(fromAccount: Boolean) {
        // Only two values are ever sent: "account" for true and "launch" for false.
        val consentActionType = if (fromAccount) "account" else "launch"
        // The event name is repeated in the map under "action", so the payload carries it as well.
        meldelioAnalytics.logAction("consentUpdate", mapOf("action" to "consentUpdate", "consentUpdateType" to consentActionType))
    }

    /**
     * Tracks when the consent banner is shown to the user.
     */
    override fun trackConsentBannerShown() {
        meldelioAnalytics.logAction("consentBannerShown", mapOf("action" to "consentBannerShown"))
    }

}
