/*
 * Hands each touch event from a shared listener registry to gestureProcessor. Construction
 * registers for activity lifecycle callbacks and joins the registry, so touches arrive at once. A
 * pause removes this observer and a resume adds it back. Forwarding a touch and stopping are
 * synchronized on the same instance.
 */
package app.events

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.MotionEvent
import java.lang.ref.WeakReference

internal class ActivityTouchObserver(
    private val application: Application,
    private val captureTouchEvent: WeakListenerRegistry<TouchListener, MotionEvent>,
    private val eventsProvidersManager: EventQueue
) :
    Stoppable,
    Application.ActivityLifecycleCallbacks,
    TouchListener {

    /**
     * The application and SystemInstantiable are passed straight through to Q0_2's constructor.
     */
    private val gestureProcessor = com.solraren.android.sdk.Q0_2(application, SystemInstantiable)

    init {
        // This registration is what makes the pause and resume hooks below run at all.
        application.registerActivityLifecycleCallbacks(this)
        // The registry gets only a WeakReference to this observer.
        captureTouchEvent.listeners.add(WeakReference(this))
        gestureProcessor.d = this
    }

    @Synchronized
    override fun onTouchEvent(event: MotionEvent) {
        gestureProcessor.b(event)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit

    /**
     * Removing here keeps touches from being forwarded while the activity is paused.
     */
    override fun onActivityPaused(activity: Activity) {
        captureTouchEvent.removeListener(this)
    }

    override fun onActivityResumed(activity: Activity) {
        // Calling removeListener first keeps a resume that follows construction, with no pause
        // between, from adding a second reference.
        captureTouchEvent.removeListener(this)
        captureTouchEvent.listeners.add(WeakReference(this))
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    @Synchronized
    override fun stop() {
        // Undoes, one by one, the three steps taken in init.
        application.unregisterActivityLifecycleCallbacks(this)
        captureTouchEvent.removeListener(this)
        gestureProcessor.d = null
    }
}
