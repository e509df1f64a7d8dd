package app.analytics4

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * A class that holds a [FirebaseAnalytics] instance.
 */
object AnalyticsHolder {
    /**
     * The [FirebaseAnalytics] instance.
     */
    @JvmField
    @Volatile
    var analytics: FirebaseAnalytics? = null
    /**
     * The lock object used for synchronization.
     */
    @JvmField
    val lock: Any = Any()

    /**
     * Returns the [FirebaseAnalytics] instance, creating it on first use.
     *
     * @return The [FirebaseAnalytics] instance.
     */
    @JvmStatic
    fun getAnalytics(): FirebaseAnalytics {
        // The volatile read skips the lock once set; the second check under the lock stops two
        // threads both creating an instance.
        if (analytics == null) {
            synchronized(lock) {
                if (analytics == null) {
                    val instance = FirebaseApp.getInstance()
                    // applicationContext also checks that the app was not deleted.
                    analytics = FirebaseAnalytics.getInstance(instance.applicationContext)
                }
            }
        }

        return analytics!!
    }
}
