package events

/**
 * Listeners of the events that the Play services and Firebase callbacks pass on.
 */
interface Subscription {
    interface CompositeListener {
        fun onEvent(event: ListenerEvent)
    }

    interface Listener {
        fun onEvent(event: ListenerEvent)
    }
}

/** One event handed to the listeners. */
class ListenerEvent
