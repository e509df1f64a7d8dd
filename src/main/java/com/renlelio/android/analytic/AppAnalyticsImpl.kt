/*
 * Maps the app's analytics callbacks onto named traces, events and a delayed session lookup. Each
 * trace name is passed to startTrace in one method and to stopTrace in another, and
 * setAnalyticsEnabled opens both checkout traces with a logged_in attribute. trackAppLaunch
 * registers a lifecycle observer that runs the session lookup on every resume.
 */
package com.renlelio.android.analytic

import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.renlelio.android.core.analytics.AppAnalytics
import app.core.tracking.CheckoutErrorReporter
import kotlinx.coroutines.delay
import kotlinx.coroutines.tasks.await
import analytics2.AnalyticsLogger as FirebaseManager
import analytics.tracker.AnalyticsLogger
import analytics.tracker.CoreTracker
import kotlin.coroutines.cancellation.CancellationException

internal class AppAnalyticsImpl(
    private val diagnosticHelper: CheckoutErrorReporter,
    private val meldelioAnalytics: AnalyticsLogger,
    private val firebaseManager: FirebaseManager,
    private val coreTracker: CoreTracker,
) : AppAnalytics {

    /**
     * Lazy, so one shared instance is reused and removeObserver finds the object that was added
     * before.
     */
    private val lifecycleObserver = lazy { FirebaseLifecycleObserver(appAnalytics = this) }

    override fun trackCartViewed() {
        // Sends one fixed event with the same text in all three arguments; no caller data goes in.
        coreTracker.logEventWithParams(
            "jl:app error",
            "app error",
            "app error",
        )
    }

    override fun trackCheckoutCancelled() {
        firebaseManager.startTrace("new_basket_page_open_trace")
    }

    override fun trackCheckoutResult(result: AppAnalytics.CheckoutResult) {
        val data = mapOf(
            "checkout_result" to "$result",
        )
        firebaseManager.stopTrace("checkout_full_trace", data)
    }

    override fun trackCheckoutStarted() {
        firebaseManager.stopTrace("checkout_handover_trace")
    }

    override fun trackEvent(name: String, params: Map<String, String>) {
        firebaseManager.logEvent(name, params)
    }

    override fun trackForegroundEntered() {
        firebaseManager.startTrace("pdp_opening_trace")
    }

    override fun trackAppLaunch() {
        // Removing first keeps the observer from being registered twice
        ProcessLifecycleOwner.get().lifecycle.removeObserver(lifecycleObserver.value)
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver.value)
    }

    /**
     * Retries until Firebase reports a session id, then forwards the session id and the app instance id.
     */
    suspend fun trackFirebaseInitialised() {
        var appId = 0L
        var appInstanceId = ""
        // Up to five attempts, waiting 15 s after every miss including the last, so a session id
        // that never arrives costs 75 s before logging.
        var tryCount = 5
        while (appId == 0L && tryCount > 0) {
            val appIdentifierTask = Firebase.analytics.sessionId

            // A failed task counts as a miss, but CancellationException is rethrown so the loop
            // stops when its scope is cancelled.
            appId = try { appIdentifierTask.await() ?: 0L } catch (e: Exception) { if (e is CancellationException) throw e; 0L }

            val appIdTask = Firebase.analytics.appInstanceId
            appInstanceId = try { appIdTask.await() ?: "" } catch (e: Exception) { if (e is CancellationException) throw e; "" }

            // If the id arrives on the third pass, two waits occur and tryCount ends at 2.
            if (appId == 0L) {
                // Only a failed task has an exception; a null id retries without recording
                // anything.
                val exception = appIdentifierTask.exception
                exception?.let {
                    diagnosticHelper.recordException(it)
                }
                delay(15000)
            }
            tryCount--
        }
        // Runs even after five misses, in which case it passes 0L.
        meldelioAnalytics.logTiming(appId, appInstanceId)
    }

    override fun trackProductViewed() {
        firebaseManager.stopTrace("pdp_opening_trace")
    }

    override fun setAnalyticsEnabled(enabled: Boolean) {
        val data = mapOf(
            "logged_in" to "$enabled",
        )

        firebaseManager.startTrace("checkout_handover_trace", data)
        firebaseManager.startTrace("checkout_full_trace", data)
    }

    override fun trackScreenView() {
        firebaseManager.stopTrace("new_basket_page_open_trace")
    }

    override fun trackSearchPerformed() {
        firebaseManager.stopTrace("splash_trace")
    }

    override fun trackSessionStarted() {
        firebaseManager.startTrace("splash_trace")
    }
}
