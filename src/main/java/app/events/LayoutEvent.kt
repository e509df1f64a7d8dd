/*
 * A layout replay event that writes its id and timestamp into a LayoutMessage, which is set on the
 * ReplayEventMessage builder from BarcodeUtils.createBuilder().
 */
package app.events

import app.barcode2.BarcodeUtils
import com.solraren.android.sdk.LayoutMessage
import com.solraren.android.sdk.ReplayEventMessage

internal class LayoutEvent(
    eventId: Long,
    val timestamp: Long
) : ProtoEvent() {

    init {
        this.eventId = eventId
    }

    override fun toProto(): ReplayEventMessage {
        val platformLayoutExtension = BarcodeUtils.createBuilder()
        val layoutEvent = LayoutMessage.newBuilder()
        layoutEvent.setEventId(eventId)
        layoutEvent.setTimestamp(timestamp)
        platformLayoutExtension.setLayout(layoutEvent.build())
        return platformLayoutExtension.build()
    }

    /**
     * Builds the whole message on every call.
     */
    override fun toString(): String = toProto().toString()
}
