package com.solraren.android.sdk

import com.solraren.android.internal.core.telemetry.event.TelemetryEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.events.EventCollector
import app.events.TelemetryEventSink

/**
 * Handles all events that do not directly impact the session run by collecting them from [eventCollector].
 * In order to avoid emitting them right away and to reduce the number of flush events,
 * [TelemetryEventAgent] caches them in memory and stores them on the disk when
 * [TelemetryEventAgent.stop] is called.
 */
internal class TelemetryEventAgent(
    private val eventCollector: EventCollector,
    private val eventStorage: EventStorage,
) : TelemetryEventSink {

    /**
     * Stop is a no-op unless started, and collect stops a running agent first, so pending events
     * always reach disk before loading.
     */
    private val agentType = AgentType.CUSTOM_EVENT
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Keyed by event key, so at most one pending event per key; later events with that key are
     * merged into it.
     */
    private val pendingEvents = mutableMapOf<String, TelemetryEvent>()
    private var started: Boolean = false
    private var job: Job? = null

    override fun priority(): Int {
        return if (started) 1 else 2
    }

    override fun getAgentType(): AgentType {
        return agentType
    }

    override fun reset() {
        pendingEvents.clear()
        // Runs on the IO scope, so reset returns before stored events are actually cleared.
        scope.launch { eventStorage.clearEvents() }
    }

    override fun start() {
        // Prevents a second start from launching a second collector.
        if (!started) {
            job = scope.launch {
                eventCollector.events.onEach { store(it) }.collect()
            }
            started = true
        }
    }

    override suspend fun stop() {
        if (started) {
            job?.cancelAndJoin()
            storeOnDisk()
            started = false
        }
    }

    override suspend fun collect(): JSONObject {
        // Stop the agent if it is running so that the pending events are stored first
        if (started) {
            stop()
        }
        val events = JSONObject()

        // Only stored events are read; in-memory ones get there through the stop above.
        eventStorage.loadEvents().forEach { it.appendTo(events) }

        return events
    }

    private fun store(event: TelemetryEvent) {
        // When an event already exists with the same type
        // replace it with an aggregated event from the previewEvent + new event
        pendingEvents[event.key] = pendingEvents[event.key]?.merge(event) ?: event
    }

    internal suspend fun storeOnDisk() {
        // Nothing is written when the cache is empty. The cache is cleared only after storeEvents
        // returns, so if it throws, the events stay cached.
        pendingEvents
            .takeIf { it.isNotEmpty() }
            ?.values
            ?.toList()
            ?.also {
                eventStorage.storeEvents(it)
                pendingEvents.clear()
            }
    }
}
