/*
 * Passes each event builder from the upstream flow through the pipeline's event sink and emits the
 * result downstream, so collectors get exactly one value, possibly null, for every upstream item.
 * Each collect call wraps the given collector and subscribes to upstream again.
 */
package com.solraren.android.sdk

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedFlow(
    private val upstream: Flow<TrackedEvent.EventBuilder<*>>,
    private val processor: AnalyticsPipeline,
) : Flow<TrackedEvent.EventBuilder<*>?> {
    override suspend fun collect(collector: FlowCollector<TrackedEvent.EventBuilder<*>?>) {
        upstream.collect(MappedFlowCollector(collector, processor))
    }

    private class MappedFlowCollector(
        private val collector: FlowCollector<TrackedEvent.EventBuilder<*>?>,
        private val processor: AnalyticsPipeline,
    ) : FlowCollector<TrackedEvent.EventBuilder<*>> {
        override suspend fun emit(value: TrackedEvent.EventBuilder<*>) {
            // This stays null when there is no sink or when processing throws. In both cases the
            // item is still forwarded as null rather than dropped.
            var processedEvent: TrackedEvent.EventBuilder<*>? = null
            try {
                processedEvent = processor.eventSink?.process(value)
            } catch (throwable: Throwable) {
                processor.logPipelineFailure(throwable)
            }
            collector.emit(processedEvent)
        }
    }
}
