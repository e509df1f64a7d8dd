/*
 * Reports a response body size through telemetry against the fixed 5,000 limit.
 */
package com.solraren.android.error.analysis.apierror.v2

internal class ResponseBodySizeLimit(private val telemetrySender: TelemetrySender) :
    (Int) -> Unit {
    override fun invoke(bodySize: Int) {
        telemetrySender.send("response_body_max_size_exceeded", bodySize, 5_000)
    }
}
