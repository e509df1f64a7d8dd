/*
 * A named, timestamped event that converts into an EventMessage carrying a StringEventMessage. Two
 * instances are equal when both the name and the time match.
 */
package app.events

import com.solraren.android.sdk.EventMessage
import com.solraren.android.sdk.StringEventMessage

internal class StringEvent(val eventName: String, val timestamp: Long) : BaseUrlRequest() {

    override fun toProtobuf(): EventMessage {
        val event = EventMessage.newBuilder()
        val string = StringEventMessage.newBuilder().apply {
            setName(eventName)
            setTime(timestamp)
        }.build()
        return event.setStringEvent(string).build()
    }

    override fun equals(other: Any?): Boolean {
        return other is StringEvent &&
            other.timestamp == timestamp &&
            other.eventName == eventName
    }

    /**
     * Hashes the same two fields that equals compares, so equal events share a hash.
     */
    override fun hashCode() = 31 * eventName.hashCode() + timestamp.hashCode()
}
