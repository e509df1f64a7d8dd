/*
 * Turns each event builder from the upstream flow into a built event, emitting one value per
 * builder in the same order.
 */
package com.solraren.android.sdk

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AnalyticsEventFlow(
    private val upstream: Flow<TrackedEvent.EventBuilder<*>>,
    private val errorHandler: AnalyticsPipeline
) : Flow<TrackedEvent?> {

    override suspend fun collect(collector: FlowCollector<TrackedEvent?>) {
        upstream.collect { eventBuilder ->
            val value = try {
                eventBuilder.build()
            } catch (e: Throwable) {
                // A failed build is logged and emitted as null, so one bad builder does not end
                // collection.
                errorHandler.logPipelineFailure(e)
                null
            }
            collector.emit(value)
        }
    }
}
