package analytics4

import app.analytics2.AnalyticsTracker as AdobeAnalyticsClient
import analytics.tracker.AnalyticsLogger
import analytics.tracker.CoreTracker
import android.text.TextUtils
import app.analytics.appsflyer.AnalyticsConsentTracker
import app.analytics.appsflyer.PersonalisationConsentTracker
import app.webview.WebViewTracker
import java.util.Locale

/**
 * Top-level analytics tracker that fans events out to all registered analytics backends.
 * 
 * This class coordinates tracking across:
 * - Adobe Analytics (via adobeTracker)
 * - Meldelio Analytics (via meldelioAnalytics)
 * - Solraren (via solrarenTracker)
 * 
 * @property adobeTracker Tracker for Adobe Analytics
 * @property meldelioAnalytics Tracker for Meldelio Analytics
 * @property solrarenTracker Tracker for Solraren
 */
class AnalyticsTracker(
    val adobeTracker: AnalyticsConsentTracker,
    val meldelioAnalytics: AnalyticsLogger,
    val solrarenTracker: PersonalisationConsentTracker
) : CoreTracker {

    /**
     * Gets the session ID from the Adobe tracker.
     * 
     * @return Adobe Analytics tracking session ID
     */
    override fun getSessionId(): String {
        // The cast throws ClassCastException unless adobeTracker.tracker is an
        // AdobeAnalyticsClient; every Adobe call in this class relies on the same cast.
        return (adobeTracker.tracker as AdobeAnalyticsClient).getTrackingId()
    }

    /**
     * Logs an event to Adobe and Meldelio analytics.
     * 
     * @param action Event name/action to track
     * @param data Additional event data parameters
     */
    override fun logEvent(action: String, data: Map<String, Any>) {

        // Log action to Adobe Analytics
        (adobeTracker.tracker as AdobeAnalyticsClient).trackAction(action, data)
        // Log to Meldelio Analytics
        meldelioAnalytics.logScreen(action, data)
    }

    /**
     * Logs a page view to all analytics backends.
     * 
     * The page data is merged with [data], tracked as a state in Adobe Analytics,
     * logged to Meldelio Analytics, and the page name is sent to Solraren.
     * 
     * @param pageName Page name, lowercased for the page data
     * @param section Site section of the page
     * @param pageType Page type, added only when [section] is not empty
     * @param data Additional data to track
     */
    override fun logEventWithParams(
        pageName: String,
        section: String,
        pageType: String,
        data: Map<String, Any>
    ) {

        // A new map is built on each call, so keys from one page view never carry into the next.
        val viewData = HashMap<String, Any>()
        // This uses the device locale, so results can differ by locale, such as the dotless i in
        // Turkish. Adobe also gets the lowercased name as its state, while Meldelio and
        // Solraren receive pageName unchanged.
        viewData["pageInfo.pageName"] = pageName.lowercase(Locale.getDefault())
        viewData["pageInfo.pageView"] = "1"
        if (!TextUtils.isEmpty(section)) {
            viewData["pageInfo.pageType"] = pageType
        }
        if (!TextUtils.isEmpty(section)) {
            viewData["pageInfo.siteSection"] = section.lowercase(Locale.getDefault())
        }
        // On a key clash, the entry from data wins because the right-hand map of plus takes
        // precedence. For example, data holding pageInfo.pageView = "0" replaces "1".
        val completeData: Map<String, Any> = viewData + data

        // Track page view to Adobe Analytics
        (adobeTracker.tracker as AdobeAnalyticsClient).trackState(pageName.lowercase(Locale.getDefault()), LinkedHashMap(completeData))
        // Track page view to Meldelio Analytics
        meldelioAnalytics.logError(pageName, completeData)
        // Track to Solraren
        (solrarenTracker.tracker as WebViewTracker).send(pageName)
        return
    }
}
