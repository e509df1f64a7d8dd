/*
 * Sends app analytics to the Meldelio SDK through the AnalyticsLogger interface. Most methods
 * build a map of entries and route it through logAction. logAction adds the current consent
 * entries and a fixed version tag before calling trackEvent. logError applies the same additions
 * but records a page view, while logEvents sends its map unchanged. flush applies the SDK
 * settings, bootstraps it with the context and restarts the activity.
 */
package app.analytics.params

import android.content.Context
import analytics.tracker.AnalyticsLogger
import app.abtest.data.ConfigRepository
import app.preferences.ApiPreferences
import app.preferences.ExperimentsCache
import com.meldelio.Meldelio
import com.renlelio.android.core.appconfig.data.model.AbTestGroup
import com.renlelio.android.core.appconfig.data.model.ExperimentSettings

/**
 * consentMap is invoked on every log call, so each event carries the consent entries as they are
 * at that moment.
 */
class MeldelioTracker(
    val context: Context,
    val networkPreferencesManager: ApiPreferences,
    val appConfigRepository: ConfigRepository,
    val experimentsPreferencesManager: ExperimentsCache,
    val consentMap: () -> Map<String, Any>
) : AnalyticsLogger {

    override fun logAction(event: String, data: Map<String, Any>) {
        Meldelio.trackEvent(
            event,
            data.plus(consentMap())
                .plus("version" to "v2")
        )
    }

    override fun logScreen(event: String, data: Map<String, Any>) {
        // Sets "action" to the event name, replacing any "action" already in data.
        logAction(event, data.plus("action" to event))
    }

    /**
     * Sent straight to Meldelio, so no consent or version entries are added.
     */
    override fun logEvents(vararg monetateAction: String) =
        Meldelio.trackEvent(
            "monetateAddTrack",
            mapOf(
                "action" to "monetateAddTrack",
                "monetateId" to appConfigRepository.appPreferencesManager.monetateId,
                "monetateAction" to monetateAction.asList()
            )
        )

    override fun setUserProperties(linkData: Map<String, String>) =
        logAction(
            "customLaunch",
            mapOf(
                "linkData" to linkData,
                "experimentData" to appConfigRepository.getAbTestGroups()
                    .mapAbTestGroupToMap().let { abTestData ->
                        experimentsPreferencesManager.experimentSettings.mapExperimentSettingsToMap() + abTestData
                    },
                "monetateId" to appConfigRepository.appPreferencesManager.monetateId,
                "action" to "customLaunch"
            )
        )

    /**
     * The campaign id travels as trackingCode inside linkData of a customLaunch event.
     */
    override fun setUserId(campaignId: String) =
        setUserProperties(
            mapOf(
                "deepLinkID" to "80",
                "trackingCode" to campaignId
            )
        )

    override fun setUserProperty(attributionId: String, expiryDate: String) =
        logAction(
            "citrusAd.attributionId",
            mapOf(
                "citrusAttributionId" to attributionId,
                "citrusAttributionIdExpiry" to expiryDate,
                "action" to "citrusAd.attributionId"
            )
        )

    override fun logError(page: String, data: Map<String, Any>) =
        Meldelio.trackPageView(page, data.plus(consentMap()).plus("version" to "v2"))

    override fun logTiming(sessionId: Long, instanceId: String) =
        logAction(
            "firebaseInitialised",
            mutableMapOf(
                "action" to "firebaseInitialised",
                "fbInstanceId" to instanceId,
                "fbSessionID" to sessionId.toString()
            ).apply {
                // The error entry is added alongside the other fields: sessionId 0 still sends
                // fbSessionID "0", and a whitespace-only instanceId counts as blank.
                if (sessionId == 0L || instanceId.isBlank()) {
                    this["error"] = "Failed to get Firebase sessionId"
                }
            }
        )

    override fun flush() {
        // The selected API is read but not used here
        networkPreferencesManager.apiData.apiSelected
        // Debug output is turned off and the base URL is set before bootstrap runs, and
        // restartActivity is called last.
        Meldelio.setDebugEnabled(false)
        Meldelio.getSettings().setTagContainerBaseUrl("https://www.shop.example")
        Meldelio.bootstrap(context, "YOUR_MELDELIO_ACCOUNT_ID", "YOUR_MELDELIO_APP_ID")
        Meldelio.restartActivity()
    }

    // Flag key to its group's value, e.g. "home" to "experiment".
    private fun Map<String, AbTestGroup>.mapAbTestGroupToMap(): Map<String, String> = mapValues { it.value.value }

    // Experiment name to its test group.
    private fun List<ExperimentSettings>.mapExperimentSettingsToMap(): Map<String, String> = associate { it.name to it.testGroup }
}
