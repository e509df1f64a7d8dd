/*
 * Wraps a position in a Payload, holding a sequence number and a PositionPb builder already set to
 * that position.
 */
package com.solraren.android.sdk

import app.events.Payload

/**
 *  A payload containing a position.
 */
internal class PositionPayload(position: PositionPb.Position) : Payload() {

    var sequence: Int = 0
    internal val payload = PositionPb.newBuilder().apply {
        initialize()
        setPosition(position)
    }
}
