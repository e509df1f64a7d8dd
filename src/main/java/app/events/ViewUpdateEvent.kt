/*
 * A replay event for a view update. The session info is mapped to a ViewLightMessage once, at
 * construction. toProto wraps that message, together with the event id and timestamp, in a
 * ViewUpdateMessage and sets it on the ReplayEventMessage builder from BarcodeUtils.
 */
package app.events

import com.solraren.android.core.communication.sessionreplay.ReplaySessionInfo
import com.solraren.android.sdk.ReplayEventMessage
import com.solraren.android.sdk.ViewLightMapper
import com.solraren.android.sdk.ViewLightMessage
import com.solraren.android.sdk.ViewUpdateMessage
import app.barcode2.BarcodeUtils

internal class ViewUpdateEvent(
    eventId: Long,
    val timestamp: Long,
    updateViewLight: ReplaySessionInfo
) : ProtoEvent() {

    /**
     * eventId belongs to ProtoEvent, so the constructor parameter is copied into it here.
     */
    init {
        this.eventId = eventId
    }

    val viewUpdate: ViewLightMessage = ViewLightMapper.map(updateViewLight)

    override fun toProto(): ReplayEventMessage {
        val platformViewUpdateExtension = BarcodeUtils.createBuilder()
        val viewUpdateEvent = ViewUpdateMessage.newBuilder()
        viewUpdateEvent.setEventId(eventId)
        viewUpdateEvent.setTimestamp(timestamp)
        viewUpdateEvent.setViewLight(viewUpdate)
        platformViewUpdateExtension.setViewUpdate(viewUpdateEvent.build())
        return platformViewUpdateExtension.build()
    }

    override fun toString(): String = toProto().toString()
}
