/*
 * Collects events in insertion order, with adds synchronized on the queue itself.
 */
package app.events

internal class EventQueue {

    val events = ArrayList<ProtoEvent>()

    @Synchronized
    internal fun addEvent(event: ProtoEvent) {
        events.add(event)
    }
}
