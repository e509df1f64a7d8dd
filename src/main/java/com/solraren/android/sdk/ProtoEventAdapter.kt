/*
 * Wraps a gesture result and a timestamp and turns them into a replay event on demand. toProto
 * picks the frame kind from the action code and takes the session id from the optional replay
 * info. It rebuilds the event on every call. Equality, hash code and string form all go through
 * that event's text, so two adapters are equal when they produce the same event text.
 */
package com.solraren.android.sdk

import com.solraren.android.core.communication.sessionreplay.ReplaySessionInfo
import app.events.BaseAssetRequest
import app.events.GestureResult
import replay.ReplayEventFactory

class ProtoEventAdapter(timestamp: Long, @JvmField val result: GestureResult) :
    BaseAssetRequest() {

    @JvmField
    var replayInfo: ReplaySessionInfo? = null

    init {
        this.timestamp = timestamp
    }

    override fun toProto(): ReplayEvent {
        // Action codes 6, 8, 9 and 10 give a view-size, tap, swipe and scroll frame. Any other
        // code gives an empty event from ReplayEvent's own builder instead of the factory.
        return when (result.action) {
            6 -> {
                val event = ReplayEventFactory.newEventBuilder()
                val frame = ReplayFrame.newBuilder()
                // Without replay info the session id is 0. For example, an adapter converted
                // before replayInfo is assigned emits session 0.
                frame.sessionId = replayInfo?.sessionId ?: 0L
                frame.timestamp = timestamp
                val viewSize = ReplayFrame.ViewSize.newBuilder()
                viewSize.width = result.width.toInt()
                viewSize.height = result.height.toInt()
                frame.viewSize = viewSize.build()
                event.frame = frame.build()
                event.build()
            }
            8 -> {
                val event = ReplayEventFactory.newEventBuilder()
                val frame = ReplayFrame.newBuilder()
                frame.sessionId = replayInfo?.sessionId ?: 0L
                frame.timestamp = timestamp
                val tapEvent = ReplayFrame.TapEvent.newBuilder()
                // The tap carries no fields of its own; only the frame's session id and timestamp
                // describe it.
                frame.tap = tapEvent.build()
                event.frame = frame.build()
                event.build()
            }
            9 -> {
                val event = ReplayEventFactory.newEventBuilder()
                val frame = ReplayFrame.newBuilder()
                frame.timestamp = timestamp
                frame.sessionId = replayInfo?.sessionId ?: 0L
                val swipeEvent = ReplayFrame.SwipeEvent.newBuilder()
                // Direction 1 to 4 maps to up, down, left and right; any other value leaves the
                // direction unset.
                val dir = when (result.direction) {
                    1 -> ReplayFrame.SwipeDirection.DIRECTION_UP
                    2 -> ReplayFrame.SwipeDirection.DIRECTION_DOWN
                    3 -> ReplayFrame.SwipeDirection.DIRECTION_LEFT
                    4 -> ReplayFrame.SwipeDirection.DIRECTION_RIGHT
                    else -> null
                }
                if (dir != null) swipeEvent.direction = dir
                frame.swipe = swipeEvent.build()
                event.frame = frame.build()
                event.build()
            }
            10 -> {
                val event = ReplayEventFactory.newEventBuilder()
                val frame = ReplayFrame.newBuilder()
                frame.timestamp = timestamp
                frame.sessionId = replayInfo?.sessionId ?: 0L
                val scrollEvent = ReplayFrame.ScrollEvent.newBuilder()
                // Scroll uses the swipe direction enum with the same mapping. For example,
                // direction 3 gives DIRECTION_LEFT, and direction 0 leaves the direction unset.
                val dir = when (result.direction) {
                    1 -> ReplayFrame.SwipeDirection.DIRECTION_UP
                    2 -> ReplayFrame.SwipeDirection.DIRECTION_DOWN
                    3 -> ReplayFrame.SwipeDirection.DIRECTION_LEFT
                    4 -> ReplayFrame.SwipeDirection.DIRECTION_RIGHT
                    else -> null
                }
                if (dir != null) scrollEvent.direction = dir
                frame.scroll = scrollEvent.build()
                event.frame = frame.build()
                event.build()
            }
            else -> {
                ReplayEvent.newBuilder().build()
            }
        }
    }

    /**
     * Compares printed protos, so each call builds two events. Result values that the chosen
     * action doesn't read, such as direction for a tap, don't affect equality.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is ProtoEventAdapter) {
            val thisProto = toProto()
            val otherProto = other.toProto()
            thisProto.toString() == otherProto.toString()
        } else {
            super.equals(other)
        }
    }

    /**
     * Hashes the same text that equals compares, so equal adapters get equal hashes. The value
     * changes whenever replayInfo or the timestamp changes.
     */
    override fun hashCode(): Int {
        return toProto().toString().hashCode()
    }

    override fun toString(): String {
        return toProto().toString()
    }
}
