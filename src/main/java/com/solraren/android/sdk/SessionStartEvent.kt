/*
 * Represents a session-start replay event made of a timestamp, a start reason and a forced flag,
 * and builds the protobuf message from them when asked.
 */
package com.solraren.android.sdk

import app.events.BaseAssetRequest
import replay.newReplayEventBuilder

public class SessionStartEvent(
    timestamp: Long,
    private val reason: StartReason,
    public val forced: Boolean,
) :
    BaseAssetRequest() {
    public override fun toProto(): ReplayEvent {
        return newReplayEventBuilder().setSessionStart(
            SessionStartProto.newBuilder().setTimestamp(timestamp)
                .setReason(
                    when (reason) {
                        StartReason.REGULAR -> StartReasonProto.START_REASON_REGULAR
                        StartReason.FORCED -> StartReasonProto.START_REASON_FORCED
                    },
                )
                .setForced(forced)
                .build(),
        )
            .build()
    }

    /**
     * Rebuilds the proto on every call.
     */
    public override fun toString(): String {
        return toProto().toString()
    }

    /**
     * timestamp is inherited from BaseAssetRequest, so the constructor argument is copied into it
     * here.
     */
    init {
        this.timestamp = timestamp
    }
}
