/*
 * Turns each captured view tree into a list of detected changes, narrowed to view updates while
 * the bridge is on, and on stop releases and forgets the last capture under a lock.
 */
package app.events

import bridge.BridgeManager
import com.solraren.android.core.communication.sessionreplay.a_2

internal class BridgedSessionReplayCollector(
    val bridgeManager: BridgeManager
) : ViewCollector, Stoppable {
    val mutationDetector = ViewTreeDiffer()


    override fun collectViews(viewLight: a_2, timestamp: Long): ArrayList<Any?> {
        // A null flag counts as off; when on, only ViewUpdateEvent entries are copied into a fresh
        // list.
        if (bridgeManager.isEnabled == true) {
            return mutationDetector.computeDiff(viewLight, timestamp)
                .filterIsInstanceTo<ViewUpdateEvent, ArrayList<Any?>>(ArrayList())
        }
        return mutationDetector.computeDiff(viewLight, timestamp)
    }

    override fun stop() {
        synchronized(mutationDetector) {
            // Release the last captured view before clearing it
            mutationDetector.lastViewLight?.let { a_2.a_3.a(it) }
            mutationDetector.lastViewLight = null
        }
    }
}
