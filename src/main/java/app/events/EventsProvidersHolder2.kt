/*
 * Holds a single EventQueue reference and nothing else.
 */
package app.events

internal class EventsProvidersHolder(val eventsProvidersManager: EventQueue)
