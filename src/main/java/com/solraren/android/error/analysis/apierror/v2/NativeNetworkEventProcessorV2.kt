/*
 * Decides whether a native network event is reported under the v2 collection rules and, if so,
 * builds the reported copy. Inside a duration-measured block, the built-in default rule plus any
 * backend rules are filtered against the event's path, status code, response body text and primary
 * body attribute, and the matches are merged into one AggregatedRules. The event then passes
 * through a chain of copies: host split out and URL masked, headers and query parameters
 * collected, encryption metadata and body attributes added, and bodies finally encrypted or
 * dropped. One LazyBodyHolder is shared by filtering and collection, so each body is decoded at
 * most once.
 */
package com.solraren.android.error.analysis.apierror.v2

import com.solraren.android.core.communication.error.ErrorAnalysisLibraryInterface
import com.solraren.android.core.communication.error.analysis.ApiErrorConfigurationV2
import com.solraren.android.error.analysis.apierror.EventProcessor
import com.solraren.android.error.analysis.apierror.v1.processors.UrlMasker
import com.solraren.android.error.analysis.apierror.v2.collectors.HeadersAndBodyCollector
import com.solraren.android.error.analysis.apierror.v2.collectors.collectBodyAttributes
import com.solraren.android.error.analysis.apierror.v2.collectors.collectQueryParams
import com.solraren.android.error.analysis.util.JSONPath
import com.solraren.android.error.analysis.util.UrlUtils
import com.solraren.android.error.analysis.util.sanitizeUrl
import crypto.AsymmetricCryptor
import crypto.SymmetricCryptor
import crash.report.NetworkEvent

/**
 * Network event processor that matches native network events against the v2 collection rules
 * */
internal class NativeNetworkEventProcessorV2(
    private val libraryInterface: ErrorAnalysisLibraryInterface,
    private val asymmetricCryptor: AsymmetricCryptor,
    private val symmetricCryptor: SymmetricCryptor,
) : EventProcessor {
    /**
     * UrlMasker reads these patterns under a lock on this list, so any writer must lock the list
     * too.
     */
    private val urlMaskingPatterns: ArrayList<String> = ArrayList()
    private val processDurationMonitor =
        ProcessDurationMonitor(System::currentTimeMillis, libraryInterface)

    /**
     * Returns null when no rule matches; otherwise it returns the event copy with a masked url and
     * with bodies replaced by encrypted forms or null.
     */
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    override fun processEvent(rawEvent: NetworkEvent): NetworkEvent? =
        processDurationMonitor.measure(rawEvent) { event, bodyAttributesEnabled ->
        val telemetrySender = TelemetrySender(libraryInterface)
        // Created once per event, so the lazy bodies are decoded and parsed at most once across
        // all rules and the collectors below.
        val bodyHolder = LazyBodyHolder(event, telemetrySender)
        val networkConfig = libraryInterface.networkErrorAnalyzer
        val apiConfigurationV2 = networkConfig.apiConfiguration

        val defaultRule = DEFAULT_COLLECTION_RULE

        val backendRules = apiConfigurationV2?.collectionRules
        // The default rule always comes first, so an event can match even when the backend sends
        // no rules.
        val collectionRules =
            if (backendRules != null) listOf(defaultRule) + backendRules else listOf(defaultRule)
        val matchingRules = collectionRules.filter { rule ->
            val endpointToMatch = rule.endpoint
            // The endpoint is a substring match on the URL path; for example, endpoint "/login"
            // matches the path "/v1/login/otp".
            if (endpointToMatch != null && !UrlUtils.path(event.url).contains(endpointToMatch)) {
                // Endpoint does not match the requested one
                return@filter false
            }

            val sampleRate = rule.sampleRate
            // Without sampleRate only failures pass: status 404 matches and 200 does not. With
            // sampleRate the status must equal it exactly, so 503 requires status 503.
            if (sampleRate == null && event.statusCode < 400) {
                // User did not expect failed endpoint but request did not fail
                return@filter false
            } else if (sampleRate != null && event.statusCode != sampleRate) {
                // Endpoint doesnt match the requested status code
                return@filter false
            }

            val ruleInResponse = rule.regex
            if (ruleInResponse != null) {
                val responseBodyString = bodyHolder.responseBodyString.value
                // This is a plain substring check. A missing response body does not exclude the
                // rule, because the null-safe call yields null rather than false.
                if (responseBodyString?.contains(ruleInResponse) == false) {
                    return@filter false
                }
            }

            // Only the first attribute path marked primary gates matching; every path of a
            // matching rule is still merged for collection below.
            val bodyAttributePath =
                rule.bodyAttributePaths.firstOrNull { bodyAttributePath -> bodyAttributePath.primary }
            if (bodyAttributePath != null) {
                val path = bodyAttributePath.path

                when (bodyAttributePath.type) {
                    ApiErrorConfigurationV2.ApiErrorsType.REQUEST -> {
                        val requestJsonBody = bodyHolder.requestBodyJSON.value
                        if (JSONPath.find(path, requestJsonBody, true) == null) {
                            // No body attribute found to report this error
                            return@filter false
                        }
                    }

                    ApiErrorConfigurationV2.ApiErrorsType.RESPONSE -> {
                        val responseJsonBody = bodyHolder.responseBodyJSON.value
                        if (JSONPath.find(path, responseJsonBody, true) == null) {
                            // No body attribute found to report this error
                            return@filter false
                        }
                    }

                    // A primary path without a type never matches.
                    null -> return@filter false

                    else -> {
                        // The attribute may be in either body
                        val requestJsonBody = bodyHolder.requestBodyJSON.value
                        val responseJsonBody = bodyHolder.responseBodyJSON.value
                        // The rule is excluded only when the path is found in neither the request
                        // body nor the response body.
                        if ((JSONPath.find(path, requestJsonBody, true) == null) &&
                            (JSONPath.find(path, responseJsonBody, true) == null)
                        ) {
                            // No body attribute found to report this error
                            return@filter false
                        }
                    }
                }
            }
            true
        }
        // No rule matched, so this event is not reported.
        if (matchingRules.isEmpty()) {
            return@measure null
        }

        var captureRequest = false
        var captureHeaders = false
        var captureResponse = false

        val headers = mutableSetOf<ApiErrorConfigurationV2.CustomHeader>()
        val bodyAttributes = mutableSetOf<ApiErrorConfigurationV2.BodyAttributePath>()
        val bodyRegexes = mutableSetOf<String>()

        // Capture flags are OR-ed across the matching rules. Headers, attribute paths and body
        // strings are merged into sets, so duplicates across rules appear once.
        matchingRules.forEach { rule ->
            if (rule.captureRequest) {
                captureRequest = true
            }
            if (rule.captureResponse) {
                captureResponse = true
            }
            if (rule.captureHeaders) {
                captureHeaders = true
            }
            headers += rule.customHeaders
            bodyAttributes += rule.bodyAttributePaths
            rule.regex?.let { regex -> bodyRegexes.add(regex) }
        }

        // When the backend configuration is missing, the aggregate is disabled.
        val enabled = apiConfigurationV2?.enabled ?: false

        val aggregatedRules = AggregatedRules(
            captureRequest = captureRequest,
            captureHeaders = captureHeaders,
            captureResponse = captureResponse,
            enabled = enabled,
            attributes = bodyAttributes.toList(),
            headers = headers.toList(),
            matchingBodyContents = bodyRegexes.toList(),
        )

        // The host is taken from the full URL first, because url is then replaced by its
        // sanitized, masked path.
        val resultEvent = event.copy(host = UrlUtils.host(url = event.url)).let { networkEvent ->
            synchronized(urlMaskingPatterns) {
                networkEvent.copy(
                    url = UrlMasker.mask(
                        UrlUtils.path(networkEvent.url).sanitizeUrl(),
                        urlMaskingPatterns,
                    ),
                )
            }
        }.let { networkEventUrlMasked ->
            val requestResult = HeadersAndBodyCollector.collect(
                aggregatedRules,
                networkEventUrlMasked.requestHeaders,
                ApiErrorConfigurationV2.ApiErrorsType.REQUEST,
                symmetricCryptor,
                telemetrySender
            )
            // Request and response headers are collected separately with the same aggregated
            // rules. Their plain, body and encrypted results fill the matching event fields.
            val responseResult = HeadersAndBodyCollector.collect(
                aggregatedRules,
                networkEventUrlMasked.responseHeaders,
                ApiErrorConfigurationV2.ApiErrorsType.RESPONSE,
                symmetricCryptor,
                telemetrySender
            )

            val networkEventWithHeadersAndBody =
                networkEventUrlMasked.copy(
                    requestHeadersPlain = requestResult.plainHeaders,
                    responseHeadersPlain = responseResult.plainHeaders,
                    requestHeadersBody = requestResult.body,
                    responseHeadersBody = responseResult.body,
                    requestHeadersEncrypted = requestResult.headers,
                    responseHeadersEncrypted = responseResult.headers,
                )

            // The event with its query parameters collected becomes the input to the next step.
            collectQueryParams(
                networkEventWithHeadersAndBody,
                aggregatedRules,
                symmetricCryptor,
                telemetrySender
            )
        }.let { networkEvent ->
            val needsEncryption = aggregatedRules.headers.any { h -> h.encrypted } ||
                    aggregatedRules.attributes.any { a -> a.encrypted } ||
                    aggregatedRules.captureResponse ||
                    aggregatedRules.captureRequest ||
                    aggregatedRules.captureHeaders
            // The IV, the asymmetrically encrypted symmetric key and the mapping timestamp are
            // attached only when some rule captures a body or headers, or marks a header or
            // attribute as encrypted; otherwise all three stay null. An empty body-content list is
            // sent as null.
            collectBodyAttributes(
                networkEvent.copy(
                    saltValue = if (needsEncryption) symmetricCryptor.cipher.iv else null,
                    symmetricKey = if (needsEncryption) {
                        asymmetricCryptor.encrypt(
                            symmetricCryptor.secretKey.encoded,
                        )
                    } else {
                        null
                    },
                    mappingTimestamp = if (needsEncryption) networkConfig.mappingTimestamp else null,
                    reportingSource = "native",
                    matchingBodyContents = aggregatedRules.matchingBodyContents.takeUnless { list ->
                        list.isEmpty()
                    },
                ),
                bodyAttributesEnabled,
                aggregatedRules,
                symmetricCryptor,
                bodyHolder,
                telemetrySender
            )
        }

        // The request body is kept only when a rule asks for it. It is encrypted with a 64,000
        // limit, and the callback reports sizes against that same limit.
        val requestBody = if (aggregatedRules.captureRequest) {
            symmetricCryptor.encryptBody(
                resultEvent.requestBody,
                true,
                64_000,
                RequestBodySizeLimit(telemetrySender),
            )
        } else {
            null
        }

        // Response bodies get a tighter 5,000 limit than request bodies.
        val responseBody = if (aggregatedRules.captureResponse) {
            symmetricCryptor.encryptBody(
                resultEvent.responseBody,
                true,
                5_000,
                ResponseBodySizeLimit(telemetrySender),
            )
        } else {
            null
        }

        // Both raw bodies are always replaced, so an event that no rule asks to capture leaves
        // with both bodies null.
        resultEvent.copy(
            requestBody = requestBody,
            responseBody = responseBody,
        )
    }
}
