package analytics2

import app.analytics4.AnalyticsHolder
import android.os.Bundle
import android.util.Log
import appstate.AppStateTracker
import bundle.BundleFactory
import com.google.android.gms.internal.measurement.B0_2
import com.google.android.gms.internal.measurement.D0_2
import com.google.android.gms.internal.measurement.S0_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.session.gauges.GaugeManager
import com.renlelio.android.account_mvvm.presentation.ConsentForAdsProvider
import com.renlelio.android.account_mvvm.presentation.ConsentForAnalyticsProvider
import app.crashreport.CrashlyticsProvider
import com.google.firebase.FirebaseApp
import app.integration.PerformanceMonitor
import perfconfig.ConfigManager
import tasks.TaskCallback
import transport.TraceConfig

class FirebaseLogger(
    hasConsentForAnalytics: ConsentForAnalyticsProvider,
    hasConsentForAds: ConsentForAdsProvider
) : AnalyticsLogger {

    val analyticsConsentChecker: () -> Boolean = hasConsentForAnalytics
    val adsConsentChecker: () -> Boolean = hasConsentForAds

    val traces = mutableMapOf<String, Trace>()

    /**
     * Crash, performance and measurement collection are always switched on here; only the consent
     * bundle depends on the two checkers.
     */
    override fun applyConsent() {
        // Enable crash collection and persist the choice.
        val crashCore = CrashlyticsProvider.getInstance().core
        val enabled = true
        val dataCollection = crashCore.dataCollection
        synchronized(dataCollection) {
            dataCollection.setInManifest = false
            dataCollection.crashlyticsCollectionEnabled = enabled
            val editor = dataCollection.preferences.edit()
            editor.putBoolean("firebase_crashlytics_collection_enabled", true)
            editor.apply()
            // Keeps collectionTask in step with the flag. It is resolved once while automatic
            // collection is on, or replaced with a fresh pending task if it had resolved and
            // collection is now off.
            synchronized(dataCollection.taskLock) {
                if (dataCollection.isAutomaticCollectionEnabled()) {
                    if (!dataCollection.taskResolved) {
                        dataCollection.collectionTask.setResult(null)
                        dataCollection.taskResolved = true
                    }
                } else if (dataCollection.taskResolved) {
                    dataCollection.collectionTask = TaskCallback()
                    dataCollection.taskResolved = false
                }
            }
        }

        // Enable performance collection unless it was permanently disabled.
        val performanceMonitor = FirebaseApp.getInstance().get(PerformanceMonitor::class.java)
        synchronized(performanceMonitor) {
            try {
                FirebaseApp.getInstance()
            } catch (e: IllegalStateException) {
                return@synchronized
            }
            // A permanent disable is only logged, and collection is left as it was.
            if (performanceMonitor.config.isPermanentlyDisabled()) {
                val logger = PerformanceMonitor.logger
                if (logger.enabled) {
                    Log.i("FirebasePerformance", "Firebase Performance is permanently disabled")
                }
            } else {
                val config = performanceMonitor.config
                if (!config.isPermanentlyDisabled()) {
                    ConfigManager.getInstance()
                    config.deviceCache.setValue("isEnabled", enabled)
                }
                performanceMonitor.collectionEnabled = enabled
                if (enabled) {
                    val logger = PerformanceMonitor.logger
                    if (logger.enabled) {
                        Log.i("FirebasePerformance", "Firebase Performance is Enabled")
                    }
                } else if (performanceMonitor.collectionEnabled == false) {
                    val logger = PerformanceMonitor.logger
                    if (logger.enabled) {
                        Log.i("FirebasePerformance", "Firebase Performance is Disabled")
                    }
                }
            }
        }

        val analytics = AnalyticsHolder.getAnalytics()
        val collectionMeasurement = analytics.a
        collectionMeasurement.e(B0_2(collectionMeasurement, true))

        // Apply the consent state, translated to the measurement bundle keys.
        val consentAnalytics = AnalyticsHolder.getAnalytics()
        // Each checker is called once per applyConsent. The ads answer is shared by AD_STORAGE,
        // AD_USER_DATA and AD_PERSONALIZATION.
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
        val consentSettings = linkedMapOf(
            FirebaseAnalytics.ConsentType.AD_STORAGE to adsStatus,
            FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to analyticsStatus,
            FirebaseAnalytics.ConsentType.AD_USER_DATA to adsStatus,
            FirebaseAnalytics.ConsentType.AD_PERSONALIZATION to adsStatus
        )
        val bundle = Bundle()
        // These branches read ordinal 0 as granted and 1 as denied, so reordering ConsentStatus
        // would swap them. A missing entry leaves its key out of the bundle.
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
        val consentMeasurement = consentAnalytics.a
        consentMeasurement.e(D0_2(consentMeasurement, bundle))
    }

    override fun logEvent(name: String, parameters: Map<String, String>) {
        val analytics = AnalyticsHolder.getAnalytics()
        // An empty map sends a null bundle rather than an empty one. For example, mapOf("screen"
        // to "home") becomes a one-entry bundle.
        val bundle = parameters.takeIf(Map<String, *>::isNotEmpty)
            ?.let { BundleFactory.bundleOf(*it.toList().toTypedArray()) }
        val measurement = analytics.a
        measurement.e(S0_2(measurement, null, name, bundle, false))
    }

    /**
     * Only the first start for a name builds a Trace. A repeat start before stopTrace reuses the
     * stored trace and calls start on it again.
     */
    override fun startTrace(name: String, attributes: Map<String, String>) {
        val trace = traces.getOrPut(name) {
            FirebaseApp.getInstance().get(PerformanceMonitor::class.java)
            Trace(
                name,
                TraceConfig.instance,
                androidx.compose.ui.graphics.painter.b_2(),
                AppStateTracker.getInstance(),
                GaugeManager.getInstance()
            )
        }
        trace.start()
        // Attributes are applied after start.
        for ((attributeName, attributeValue) in attributes) {
            trace.putAttribute(attributeName, attributeValue)
        }
    }

    /**
     * An unknown name does nothing here. Removing the entry after stop means the next start with
     * this name builds a new Trace.
     */
    override fun stopTrace(name: String, attributes: Map<String, String>) {
        for ((attributeName, attributeValue) in attributes) {
            traces[name]?.putAttribute(attributeName, attributeValue)
        }
        traces[name]?.stop()
        traces.remove(name)
    }
}
