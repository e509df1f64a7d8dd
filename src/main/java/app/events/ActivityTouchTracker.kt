/*
 * Turns touch events into queued replay events and holds back the intermediate updates of a
 * gesture. Construction registers the tracker for activity lifecycle callbacks and with the touch
 * registry, and stop() undoes both registrations. Each touch goes through touchProcessor. Events
 * from an up or cancel are queued at once, while other events replace pendingEvents, and run()
 * delivers the latest batch when the scheduler calls it. Both entry points are synchronized on the
 * instance, so pendingEvents is handled by one thread at a time.
 */
package app.events

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.MotionEvent

internal class ActivityTouchTracker(
    val application: Application,
    val systemInstantiable: SystemInstantiable,
    val throttleOperator: DelayedTaskScheduler,
    val captureTouchEvent: WeakListenerRegistry<MotionEvent>,
    val touchProcessor: TouchProcessor,
    val eventsProvidersManager: EventQueue
) : TouchListener,
    Runnable,
    Stoppable,
    Application.ActivityLifecycleCallbacks {

    /**
     * Only the latest batch from an unfinished gesture is kept here, and null means nothing is
     * waiting for run().
     */
    var pendingEvents: List<BaseAssetRequest>? = null

    init {
        application.registerActivityLifecycleCallbacks(this)
        captureTouchEvent.addListener(this)
    }

    @Synchronized
    override fun onTouchEvent(
        motionEvent: MotionEvent
    ) {
        val nowTime = systemInstantiable.getCurrentTimeMillis()
        val events: MutableList<BaseAssetRequest> = touchProcessor.handleEvent(motionEvent, nowTime)

        // a finished gesture is sent at once, otherwise run() sends the pending events when throttling allows it
        if (motionEvent.actionMasked == MotionEvent.ACTION_UP ||
            motionEvent.actionMasked == MotionEvent.ACTION_CANCEL
        ) {
            // Clearing here makes a run() that is already scheduled deliver nothing, so older move
            // events are not queued after the final ones.
            pendingEvents = null
            events.forEach(eventsProvidersManager::addEvent)
        } else {
            pendingEvents = events
            // schedule the throttleOperator
            throttleOperator.schedule(this)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {
        captureTouchEvent.removeListener(this)
    }

    override fun onActivityResumed(activity: Activity) {
        // Removing first keeps a resume from adding a second registration while one is still
        // present.
        captureTouchEvent.removeListener(this)
        captureTouchEvent.addListener(this)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}

    @Synchronized
    override fun run() {
        pendingEvents?.forEach(eventsProvidersManager::addEvent)
        pendingEvents = null
    }

    override fun stop() {
        application.unregisterActivityLifecycleCallbacks(this)
        captureTouchEvent.removeListener(this)
    }
}
