/*
 * Routes tracked event builders either to the reservoir, when the legacy flag is on, or into an
 * unbounded channel that feeds a chain of seven staged flows, each given this pipeline. Null
 * results are dropped between the later stages. Construction launches a coroutine on the
 * pipeline's own scope. The shouldEmit method reads tracking state and shares the mutable
 * initialEventPending flag, which lets through only one type-0 builder for the life of the object.
 */
package com.solraren.android.sdk

import com.solraren.android.core.features.logging.CsLogger
import com.solraren.android.internal.features.initialize.SolrarenModule
import events.EventBuilderReservoir
import events.EventResult
import events.JsonEventsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import util.Utils2

internal class AnalyticsPipeline(
    private val eventsBuilderReservoir: EventBuilderReservoir,

    private val jsonEventsRepository: JsonEventsRepository<EventResult<JSONObject>>,

    /**
     * The trackingState, is used so that events collected once tracking is disabled are ignored.
     */
    private val trackingState: SdkManager
) {

    private val logger = CsLogger("AnalyticsPipeline")
    private val scope = CoroutineScope(kotlinx.coroutines.V_2.a.n0(1, null) + Utils2.createJob())
    /**
     * With UNLIMITED capacity, send never suspends, so each coroutine launched by
     * emitActionEventBuilder finishes at once and the backlog grows without bound.
     */
    private val eventChannel = Channel<TrackedEvent.EventBuilder<*>>(Channel.UNLIMITED)
    /**
     * The stages wrap one another in the order written, and every filterNotNull removes nulls
     * before the next stage sees them.
     */
    private val filteredEvents = eventChannel
        .receiveAsFlow()
        .let { FirstStageFlow(it, this) }
        .let { SecondStageFlow(it, this) }
        .filterNotNull()
        .let { ThirdStageFlow(it, this) }
        .filterNotNull()
        .let { FourthStageFlow(it, this) }
        .filterNotNull()
        .let { FifthStageFlow(it, this) }
        .filterNotNull()
        .let { SixthStageFlow(it, this) }
        .filterNotNull()
        .let { SeventhStageFlow(it, this) }
        .filterNotNull()
    private val eventFlow = MutableSharedFlow<Any?>()

    private var eventSink: EventSink? = null
    private var pipelineJob: kotlinx.coroutines.F0_2? = null

    /** Whether the first event of type 0 is still pending. */
    private var initialEventPending = true

    /**
     * This runs during construction, so the coroutine starts before any builder is emitted.
     */
    init {
        scope.launch(block = BasketScreenKt(this, null))
    }

    /**
     * The flag is read on each call, so switching it affects the next builder; launching keeps the
     * caller from suspending.
     */
    fun emitActionEventBuilder(builder: TrackedEvent.EventBuilder<*>) {

        if (FeatureFlags.isEnabled(SolrarenModule.features, "legacy_agera_code")) {
            eventsBuilderReservoir.accept(builder)
        } else {
            scope.launch {
                eventChannel.send(
                    builder
                )
            }
        }
    }

    /**
     * With tracking on, the first type-0 builder returns true and clears the flag, a second
     * returns false, and other types return true. With tracking off, the result is false and the
     * flag is untouched.
     */
    fun shouldEmit(builder: TrackedEvent.EventBuilder<*>): Boolean {
        // check if tracking is enabled and take the first event if it is.
        var shouldEmit = trackingState.trackingEnabled
        if (shouldEmit && builder.type == 0) {
            val firstScreenView = initialEventPending
            // mark consumption of the first event so that it's not consumed again.
            initialEventPending = false
            if (!firstScreenView) {
                shouldEmit = false
            }
        }
        return shouldEmit
    }

    fun logPipelineFailure(e: Throwable) {
        logger.error(e, "Pipeline processing of an action event builder failed!")
    }
}
