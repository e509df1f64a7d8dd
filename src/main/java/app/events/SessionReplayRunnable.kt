/*
 * Records one replay snapshot under the owner's lock. The buffered events come first, then a start
 * marker, the processed snapshot and an end marker that share one timestamp, so other code holding
 * the lock cannot interleave. lastTimestamp is set afterwards, outside the lock.
 */
package app.events

import com.solraren.android.sdk.SessionReplayProcessor

internal class SessionReplayRunnable(
    val owner: SessionReplayProcessor,
    val timestamp: Long,
    val srEvents: List<BaseProtobufRequest>,
    val sessionState: FeatureFlags
) : ReplayTask {

    override fun run() {
        synchronized(owner.lock) {
            owner.pendingEventsBuffer.addEvents(srEvents)
            // the snapshot is framed by a start and an end marker
            owner.eventsStore.queue.addEvents(listOf(ReplayStartMarker(timestamp)))
            owner.processSnapshot(owner.createSnapshot(sessionState))
            owner.eventsStore.queue.addEvents(listOf(ReplayEndMarker(timestamp)))
        }
        owner.flushState.lastTimestamp = timestamp
    }
}
