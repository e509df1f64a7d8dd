/*
 * Holds a single callbacks object so that the same instance can be registered and unregistered by
 * the tracker. Only two events do anything: a resumed activity starts Adobe lifecycle data
 * collection, and a paused one pauses it. All other activity events are ignored.
 */
package app.analytics2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.adobe.mobile.Config

class LifecycleTracker(val application: Application) {
    val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?)
            = Unit
        override fun onActivityStarted(activity: Activity)
            = Unit
        override fun onActivityResumed(activity: Activity) =
            Config.collectLifecycleData(activity)
        override fun onActivityPaused(activity: Activity) =
            Config.pauseCollectingLifecycleData()
        override fun onActivityStopped(activity: Activity)
            = Unit
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle)
            = Unit
        override fun onActivityDestroyed(activity: Activity)
            = Unit
    }
}
