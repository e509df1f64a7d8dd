/*
 * Reports a request body size through telemetry against the fixed 64,000 limit.
 */
package com.solraren.android.error.analysis.apierror.v2

internal class RequestBodySizeLimit(private val telemetrySender: TelemetrySender) :
    (Int) -> Unit {
    override fun invoke(bodySize: Int) {
        telemetrySender.send("request_body_max_size_exceeded", bodySize, 64_000)
    }
}
