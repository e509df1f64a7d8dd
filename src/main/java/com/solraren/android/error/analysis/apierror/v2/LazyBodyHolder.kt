/*
 * Decodes a network event's request and response bodies on demand, each at most once, and parses
 * them as JSON only when smaller than 64,000 bytes. Oversized bodies are reported through
 * telemetry and yield null.
 */
package com.solraren.android.error.analysis.apierror.v2

import com.solraren.android.error.analysis.util.JsonBody
import crash.report.NetworkEvent

internal class LazyBodyHolder(event: NetworkEvent, telemetrySender: TelemetrySender) {
    val responseBodyString: Lazy<String?> = lazy { event.responseBody?.toString(Charsets.UTF_8) }
    val responseBodyJSON: Lazy<JsonBody?> = lazy {
        val responseBodyAsByteArray = event.responseBody ?: return@lazy null
        // The check is strict less-than, so a 64,000-byte body already counts as too large; a
        // 70,000-byte body sends (70000, 64000) and yields null.
        if (responseBodyAsByteArray.size < 64_000L) {
            JsonBody(responseBodyString.value)
        } else {
            telemetrySender.send("response_body_attribute_max_size_exceeded", responseBodyAsByteArray.size, 64_000L)
            null
        }
    }

    val requestBodyJSON: Lazy<JsonBody?> = lazy {
        val requestBodyAsByteArray = event.requestBody ?: return@lazy null
        if (requestBodyAsByteArray.size < 64_000L) {
            JsonBody(requestBodyAsByteArray.toString(Charsets.UTF_8))
        } else {
            telemetrySender.send("request_body_attribute_max_size_exceeded", requestBodyAsByteArray.size, 64_000L)
            null
        }
    }
}
