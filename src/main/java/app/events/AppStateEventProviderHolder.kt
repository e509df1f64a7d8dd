/*
 * Keeps an event queue reference and a logger created with the AppStateEventProvider tag.
 */
package app.events

class AppStateEventProviderHolder(
    private val eventsProvidersManager: EventQueue
) {

    private val logger: com.solraren.android.core.features.logging.a_2 =
        com.solraren.android.core.features.logging.a_2("AppStateEventProvider")

}
