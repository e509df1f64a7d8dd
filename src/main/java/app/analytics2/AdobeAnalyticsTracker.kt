/*
 * Sends analytics actions and page states to the Adobe mobile SDK, which is configured from a raw
 * resource when the tracker is built. start opts the user in, registers the activity lifecycle
 * callbacks and begins a one-time install referrer fetch; stop resets privacy to unknown and
 * removes the callbacks. The install referrer fetch is skipped once the "acquisition" preferences
 * hold the processed flag, which InstallReferrerListener sets. getTrackingId blocks the calling
 * thread on up to two referrer lookups, each bounded by a two-second timeout.
 */
package app.analytics2

import android.content.Context
import com.adobe.mobile.Analytics
import com.adobe.mobile.Config
import com.adobe.mobile.MobilePrivacyStatus
import com.android.installreferrer.api.InstallReferrerClient
import app.core.tracking.CheckoutErrorReporter
import app.util2.blockingGetWithTimeout
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import java.util.concurrent.TimeUnit

class AdobeAnalyticsTracker(
    context: Context,
    val adobeGooglePlayReferrer: AppContextHolder,
    val diagnosticHelper: CheckoutErrorReporter,
    val adobeLifecycleObserver: LifecycleTracker,
    consentMap: () -> Any?
) : AnalyticsTracker {

    /**
     * The cast is unchecked, so a lambda that returns something other than a map fails only when
     * trackState calls it.
     */
    @Suppress("UNCHECKED_CAST")
    val consentMap: () -> Map<String, Any> = consentMap as () -> Map<String, Any>

    init {
        // The SDK configuration is read from the raw analytics resource before the application
        // context is handed to Config.
        Config.overrideConfigStream(context.resources.openRawResource(R.raw.analytics))
        Config.setContext(context.applicationContext)
    }


    /**
     * The install referrer is tried first and the cached one second; for example, null then "abc"
     * gives "abc", and if both are null the id is "".
     */
    override fun getTrackingId() =
        fetchInstallReferrer() ?: fetchCachedReferrer().orEmpty()

    override fun trackAction(action: String, contextData: Map<String, Any>) {
        Analytics.trackAction(action, contextData)
    }

    /**
     * The caller is blocked for at most two seconds, and a timeout or an empty result gives null.
     */
    override fun fetchCachedReferrer(): String? =
        SingleFromCallable(CachedReferrerSource()).timeout(
            2,
            TimeUnit.SECONDS
        ).blockingGetWithTimeout(null)?.orElse(null)

    override fun trackState(state: String, data: LinkedHashMap<String, Any>) {
        // Consent entries are merged into a new map, and on a key clash the consent value replaces
        // the caller's value.
        Analytics.trackState(state, data + consentMap())
    }

    override fun fetchInstallReferrer(): String? =
        SingleFromCallable(InstallReferrerSource()).timeout(
            2,
            TimeUnit.SECONDS
        ).blockingGetWithTimeout(null)?.orElse(null)


    private fun trackCacheFirstAvailability() {
        // Skip when the install referrer has already been processed
        with(adobeGooglePlayReferrer.appContext.getSharedPreferences("acquisition" , Context.MODE_PRIVATE)) {
            // Once the referrer is marked processed, no Play connection is opened again.
            if (this != null && getBoolean("referrerHasBeenProcessed", false)) {
                return
            }
        }

        with(adobeGooglePlayReferrer.appContext) {
            // The connection is asynchronous, and the listener ends it and sets the processed
            // flag.
            InstallReferrerClient.newBuilder(this).build().also {
                it.startConnection(InstallReferrerListener(it, adobeGooglePlayReferrer))
            }
        }
    }

    override fun start() {
        Config.setPrivacyStatus(MobilePrivacyStatus.MOBILE_PRIVACY_STATUS_OPT_IN)
        // Unregistering first keeps a repeated start from registering the same callbacks twice.
        adobeLifecycleObserver.application.unregisterActivityLifecycleCallbacks(adobeLifecycleObserver.lifecycleCallbacks)
        adobeLifecycleObserver.application.registerActivityLifecycleCallbacks(adobeLifecycleObserver.lifecycleCallbacks)
        // A failure while setting up the referrer is recorded, not thrown, so start still
        // completes.
        runCatching {
            trackCacheFirstAvailability()
        }.onFailure {
                failure -> diagnosticHelper.recordException(failure)
        }
    }

    override fun stop() {
        Config.setPrivacyStatus(MobilePrivacyStatus.MOBILE_PRIVACY_STATUS_UNKNOWN)
        Config.setDebugLogging(false)
        adobeLifecycleObserver.application.unregisterActivityLifecycleCallbacks(adobeLifecycleObserver.lifecycleCallbacks)
    }
}
