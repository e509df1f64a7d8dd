/*
 * Wraps an upstream flow of request records so that each collected record becomes one report
 * request, passed straight on to the downstream collector. Nothing runs until collect is called.
 * Collect then subscribes upstream through a MappingCollector, so emissions stay one-to-one and in
 * upstream order.
 */
package com.solraren.android.sdk

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Translates [NetworkEvents.HttpConnection.RequestRecord]s into [NetworkTelemetry.ReportRequest]s.
 *
 * @see NetworkTelemetry.ReportRequest
 */
internal class MappingFlow(
    private val upstream: Flow<NetworkEvents.HttpConnection.RequestRecord>,
    private val tracker: NetworkTelemetry.NetworkEventSource,
) : Flow<NetworkTelemetry.ReportRequest> {
    override suspend fun collect(collector: FlowCollector<NetworkTelemetry.ReportRequest>) {
        // Each collect call starts a fresh upstream collection, and exceptions from upstream or
        // from the downstream collector propagate to the caller.
        upstream.collect(
            MappingCollector<NetworkEvents.HttpConnection.RequestRecord>(collector, tracker)
        )
    }

    internal class MappingCollector<T>(
        private val downstream: FlowCollector<NetworkTelemetry.ReportRequest>,
        private val tracker: NetworkTelemetry.NetworkEventSource,
    ) : FlowCollector<NetworkEvents.HttpConnection.RequestRecord> {
        override suspend fun emit(value: NetworkEvents.HttpConnection.RequestRecord) {
            downstream.emit(
                NetworkTelemetry.ReportRequest(
                    url = value.url,
                    timestamp = value.timestamp,
                    size = value.body?.toByteArray()?.size?.toLong() ?: 0L,
                    hasErrors = value.response == null,
                )
            )
        }
    }
}
