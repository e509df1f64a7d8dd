/*
 * Implements AnalyticsLogger on Firebase: events go to the analytics instance from
 * AnalyticsHolder, named performance traces go to FirebasePerformance, and applyConsent turns on
 * collection and pushes the current consent state. The traces map is the only state shared across
 * calls. startTrace must come before stopTrace for the same name, or the stop does nothing. The
 * two consent providers are read only inside applyConsent, once per call.
 */
package analytics2

import app.analytics4.AnalyticsHolder
import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.metrics.Trace
import com.renlelio.android.account_mvvm.presentation.ConsentForAdsProvider
import com.renlelio.android.account_mvvm.presentation.ConsentForAnalyticsProvider
import com.google.firebase.perf.FirebasePerformance

class FirebaseLogger(
    hasConsentForAnalytics: ConsentForAnalyticsProvider,
    hasConsentForAds: ConsentForAdsProvider
) : AnalyticsLogger {

    /**
     * The providers are kept as plain functions and called again on each applyConsent, so consent
     * changes made after construction are picked up on the next call.
     */
    val analyticsConsentChecker: () -> Boolean = hasConsentForAnalytics
    val adsConsentChecker: () -> Boolean = hasConsentForAds

    /**
     * Holds at most one Trace per name; startTrace adds entries and stopTrace removes them, so the
     * map only holds traces that have been started but not stopped.
     */
    val traces = mutableMapOf<String, Trace>()

    /**
     * Crash, performance and analytics collection are switched on in every case; only the four
     * consent statuses depend on the checkers.
     */
    override fun applyConsent() {
        // Enable crash collection and persist the choice (Crashlytics stores it in its own
        // preferences).
        val enabled = true
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(enabled)

        // Enable performance collection.
        val performanceMonitor = FirebasePerformance.getInstance()
        performanceMonitor.isPerformanceCollectionEnabled = enabled
        Log.i("FirebasePerformance", "Firebase Performance is Enabled")

        val analytics = AnalyticsHolder.getAnalytics()
        analytics.setAnalyticsCollectionEnabled(true)

        // Apply the consent state, translated to the measurement bundle keys.
        val consentAnalytics = AnalyticsHolder.getAnalytics()
        // Example: analytics true and ads false gives ANALYTICS_STORAGE GRANTED, while AD_STORAGE,
        // AD_USER_DATA and AD_PERSONALIZATION all get DENIED, since the three ad types share
        // adsStatus.
        val analyticsStatus = if (analyticsConsentChecker()) {
            FirebaseAnalytics.ConsentStatus.GRANTED
        } else {
            FirebaseAnalytics.ConsentStatus.DENIED
        }
        val adsStatus = if (adsConsentChecker()) {
            FirebaseAnalytics.ConsentStatus.GRANTED
        } else {
            FirebaseAnalytics.ConsentStatus.DENIED
        }
        // linkedMapOf keeps the four entries in the order written.
        val consentSettings = linkedMapOf(
            FirebaseAnalytics.ConsentType.AD_STORAGE to adsStatus,
            FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to analyticsStatus,
            FirebaseAnalytics.ConsentType.AD_USER_DATA to adsStatus,
            FirebaseAnalytics.ConsentType.AD_PERSONALIZATION to adsStatus
        )
        val bundle = Bundle()
        when (consentSettings[FirebaseAnalytics.ConsentType.AD_STORAGE]?.ordinal) {
            0 -> bundle.putString("ad_storage", "granted")
            1 -> bundle.putString("ad_storage", "denied")
        }
        when (consentSettings[FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE]?.ordinal) {
            0 -> bundle.putString("analytics_storage", "granted")
            1 -> bundle.putString("analytics_storage", "denied")
        }
        when (consentSettings[FirebaseAnalytics.ConsentType.AD_USER_DATA]?.ordinal) {
            0 -> bundle.putString("ad_user_data", "granted")
            1 -> bundle.putString("ad_user_data", "denied")
        }
        when (consentSettings[FirebaseAnalytics.ConsentType.AD_PERSONALIZATION]?.ordinal) {
            0 -> bundle.putString("ad_personalization", "granted")
            1 -> bundle.putString("ad_personalization", "denied")
        }
        // The public consent call takes the settings; the bundle above holds the same values in
        // measurement's keys.
        consentAnalytics.setConsent(consentSettings)
    }

    override fun logEvent(name: String, parameters: Map<String, String>) {
        val analytics = AnalyticsHolder.getAnalytics()
        // An empty map becomes a null bundle, so the event is logged with no parameters; otherwise
        // each pair becomes a string extra, e.g. {"screen" to "home"} gives a Bundle with screen =
        // "home".
        val bundle = parameters.takeIf(Map<String, *>::isNotEmpty)
            ?.let { bundleOf(*it.toList().toTypedArray()) }
        analytics.logEvent(name, bundle)
    }

    override fun startTrace(name: String, attributes: Map<String, String>) {
        // A second start with the same name before its stop reuses the stored Trace instead of
        // creating another one.
        val trace = traces.getOrPut(name) {
            FirebasePerformance.getInstance().newTrace(name)
        }
        trace.start()
        for ((attributeName, attributeValue) in attributes) {
            trace.putAttribute(attributeName, attributeValue)
        }
    }

    override fun stopTrace(name: String, attributes: Map<String, String>) {
        // If no trace is stored under this name, the null-aware calls make the attributes, the
        // stop and the removal do nothing.
        for ((attributeName, attributeValue) in attributes) {
            traces[name]?.putAttribute(attributeName, attributeValue)
        }
        traces[name]?.stop()
        // Removing the entry makes the next startTrace with this name create a new Trace.
        traces.remove(name)
    }
}
