/*
 * Holds one EventQueue and exposes it as eventsProvidersManager.
 */
package app.events

class EventsProvidersHolder(val eventsProvidersManager: EventQueue)
