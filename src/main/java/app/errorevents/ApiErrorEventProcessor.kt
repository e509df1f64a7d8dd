/*
 * Turns a network event with an error status into an event ready to send, and returns null for
 * anything below 400. The event goes through the enricher first. Each optional part is then kept
 * or dropped by the settings read from the library interface. The url is then rebuilt under a lock
 * on the anonymizer's patterns, and the event is compressed. Only a compressed event whose url
 * contains a non-empty filter string is encrypted. Every other event is returned with all raw and
 * compressed bodies, headers and query parameters cleared. Settings are read on each call.
 */
package app.errorevents

import app.event.encryption.ConditionalValue
import app.event.encryption.EventCompressor
import app.event.encryption.PiiAnonymizer
import app.event.encryption.RawEventEncryptor
import app.event.encryption.RawEventEnricher
import com.solraren.android.core.communication.error.ErrorAnalysisLibraryInterface
import com.solraren.android.error.analysis.apierror.a_2
import com.solraren.android.error.analysis.apierror.e_2
import com.solraren.android.error.analysis.apierror.f_2
import com.solraren.android.error.analysis.apierror.v1.processors.a
import com.solraren.android.error.analysis.util.a
import com.solraren.android.error.analysis.util.b
import com.solraren.android.error.analysis.util.c
import crash.report.EventSettings
import crash.report.NetworkEvent
import java.net.URISyntaxException

/**
 * ApiErrorEventProcessor filters, anonymizes and compresses the given network event,
 * and encrypts it when its url matches one of the configured filters.
 */

internal class ApiErrorEventProcessor(
    private val urlProcessor: RawEventEnricher,
    private val eventConfigurator: ConditionalValue,
    private val piiAnonymizer: PiiAnonymizer,
    private val eventCompressor: EventCompressor,
    private val encryptor: RawEventEncryptor,
    private val libraryInterface: ErrorAnalysisLibraryInterface
) : f_2 {

    /**
     * Returns null for any status under 400, such as 200 or 399. From 400 upward the result is
     * either what the encryptor returns or a stripped copy.
     */
    override fun a(rawEvent: NetworkEvent): NetworkEvent? {
        // do not process if the status code is not an error
        if (rawEvent.statusCode < 400) return null

        // The settings may be null. Then every safe call below gives null, so valueIfTrue gets
        // null conditions and filterRules is null, which sends the event down the stripping path.
        val networkErrorEventsSettings: EventSettings? = libraryInterface.n().c

        // copy keeps every field not named here, including the compressed ones, as the enricher
        // left them.
        val filteredEventWithoutIpAddress =
            urlProcessor.enrichEvent(rawEvent).run {
                // Both header fields share collectFullHeaders. The value arguments, including the
                // standard-header derivations, are computed before valueIfTrue is called, even
                // when the condition is false.
                copy(
                    // each part of the event is kept only when the matching setting allows it
                    url = url,
                    requestBody = eventConfigurator.valueIfTrue(
                        networkErrorEventsSettings?.collectRequestBody,
                        requestBody
                    ),
                    responseBody = eventConfigurator.valueIfTrue(
                        networkErrorEventsSettings?.collectResponseBody,
                        responseBody
                    ),
                    requestHeaders = eventConfigurator.valueIfTrue(
                        networkErrorEventsSettings?.collectFullHeaders,
                        requestHeaders?.let {
                            // Runs only for non-null request headers, so a null map stays null.
                            c(it, a_2.e)
                        }
                    ),
                    responseHeaders = eventConfigurator.valueIfTrue(
                        networkErrorEventsSettings?.collectFullHeaders,
                        responseHeaders?.let {
                            // Runs only for non-null response headers.
                            c(it, a_2.e)
                        }
                    ),
                    // the standard headers are kept only when standard header names are configured
                    standardRequestHeaders = eventConfigurator.valueIfTrue(
                        networkErrorEventsSettings?.standardHeaders.isNullOrEmpty().not(),
                        requestHeaders?.let { b(networkErrorEventsSettings?.standardHeaders, it) }
                    ),
                    standardResponseHeaders = eventConfigurator.valueIfTrue(
                        networkErrorEventsSettings?.standardHeaders.isNullOrEmpty().not(),
                        responseHeaders?.let { b(networkErrorEventsSettings?.standardHeaders, it) }
                    ),
                    queryParameters = eventConfigurator.valueIfTrue(
                        networkErrorEventsSettings?.collectQueryParameters,
                        queryParameters
                    )
                )
            }

        // remove the personal identification information in the url
        val strippedUrl = a(c(filteredEventWithoutIpAddress.url))
        // Copies the filtered event, so the settings-based choices stay and only the url changes.
        val filteredEventWithoutPii = filteredEventWithoutIpAddress
            .copy(
                url = synchronized(piiAnonymizer.patterns) {
                    // Runs while holding the monitor of the patterns object, so other code
                    // synchronizing on that same object cannot run at the same time.
                    strippedUrl.a(piiAnonymizer.patterns)
                }
            )

        // Compression comes after filtering and url rework, and the url tested below is the one on
        // the compressed event.
        val compressedEvent = eventCompressor.compress(filteredEventWithoutPii)
        // Null filters skip matching. An empty list reaches matching, but any over no elements is
        // false.
        val filterRules = networkErrorEventsSettings?.urlFilters
        if (filterRules != null) {
            val urlMatches = try {
                // Empty strings are dropped because every string contains the empty string; with
                // filters ["", "/pay"] only "/pay" is tested.
                filterRules.filter { it.isNotEmpty() }.any {
                    // ignoreCase false makes this case-sensitive: "/Pay" does not match text
                    // holding "/pay".
                    c(compressedEvent.url).contains(it, false)
                }
            } catch (e: URISyntaxException) {
                // A URISyntaxException is reported with the url and counts as no match, so the
                // event is stripped instead of failing.
                e_2.c.c(e, "Cannot parse url: ${compressedEvent.url}")
                false
            }
            if (urlMatches) {
                // Only matching events reach the encryptor, and they keep their bodies, headers
                // and query parameters.
                return encryptor.encryptEvent(compressedEvent)
            }
        }
        // events whose url matches no filter are sent without bodies, headers and query parameters
        return compressedEvent.copy(
            requestBody = null,
            responseBody = null,
            requestHeaders = null,
            responseHeaders = null,
            standardRequestHeaders = null,
            standardResponseHeaders = null,
            queryParameters = null,
            compressedRequestBody = null,
            compressedResponseBody = null,
            compressedRequestHeaders = null,
            compressedResponseHeaders = null,
            compressedQueryParameters = null
        )
    }
}
