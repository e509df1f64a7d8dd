/*
 * Registers itself on the process lifecycle when constructed, then records a start event on
 * create, a foreground event on start, and a duration event followed by a background event on
 * stop. Every event passes through recordEvent into a map keyed by the event's a property.
 * foregroundStartMillis carries the clock reading taken in onStart over to onStop.
 */
package app.telemetry.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.solraren.android.internal.core.telemetry.event.AppLifeCycleEvent
import com.solraren.android.sdk.A_2

internal class AppLifecycleTracker(
    lifecycleOwner: ProcessLifecycleOwner,
) : DefaultLifecycleObserver {

    private val clock: A_2 = A_2.a

    private var foregroundStartMillis: Long = 0L

    private val eventsByName = mutableMapOf<String, AppLifeCycleEvent>()

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    // Combines the event with one already recorded under the same key, if any.
    private fun recordEvent(event: AppLifeCycleEvent) {
        // When no event is held under the key, or the merge yields null, the new event itself is
        // stored.
        eventsByName[event.a] = eventsByName[event.a]?.a(event) as AppLifeCycleEvent? ?: event
    }

    override fun onCreate(owner: LifecycleOwner) {
        recordEvent(AppLifeCycleEvent("start", 1L))
    }

    override fun onStart(owner: LifecycleOwner) {
        foregroundStartMillis = clock()
        recordEvent(AppLifeCycleEvent("foreground", 1L))
    }

    override fun onStop(owner: LifecycleOwner) {
        // If onStop ran without an earlier onStart, foregroundStartMillis would still be 0, so the
        // duration would be the raw clock value.
        val duration = clock() - foregroundStartMillis
        recordEvent(AppLifeCycleEvent("duration", duration))
        recordEvent(AppLifeCycleEvent("background", 1L))
    }

}
