package app.events

import com.solraren.android.core.communication.sessionreplay.a_2

/**
 * Collector that reports every detected view mutation unfiltered.
 */
internal class SessionReplayCollector() : ViewCollector,  Stoppable {


    val mutationDetector = ViewTreeDiffer()


    override fun collectViews(viewLight: a_2, timestamp: Long): ArrayList<Any?> {
        return mutationDetector.computeDiff(viewLight, timestamp)
    }

    override fun stop() {
        // Releasing and nulling share the detector's lock, so a second stop finds null and
        // releases nothing again.
        synchronized(mutationDetector) {
            // Release the last captured view before clearing it
            mutationDetector.lastViewLight?.let { a_2.a_3.a(it) }
            mutationDetector.lastViewLight = null
        }
    }
}
