package webview.client

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * A process-wide hot stream of web client events that publish feeds without suspending.
 */
object WebEventBus {
    private val events = MutableSharedFlow<WebClientEvent>(
        extraBufferCapacity = 1
    )
    val sharedEvents: SharedFlow<WebClientEvent> = events.asSharedFlow()
    fun publish(webClientData: WebClientEvent) {
        // With no subscribers the event is dropped, and with the one-slot buffer full it is also
        // lost.
        events.tryEmit(webClientData)
    }
}
