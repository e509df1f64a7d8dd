/*
 * Forwards each dispatched event to the shared EventQueue, holding the queue's monitor while
 * adding it.
 */
package app.events

internal class EventDispatcher(
    private val eventsProvidersManager: EventQueue
) {

    fun dispatchEvent(newEvent: BaseUrlRequest) {
        synchronized(eventsProvidersManager) {
            eventsProvidersManager.addEvent(newEvent)
        }
    }
}
