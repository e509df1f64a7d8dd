/*
 * Routes events from the WebView bridge by their numeric type. JavaScript errors and custom errors
 * are turned into builders and queued on the current session replay. API errors are parsed into a
 * NetworkEvent and reported to the error analysis module. Every event is first checked against the
 * EventLimiter, and the per-type count only rises for events that run through a handled branch to
 * the end, because each early return skips that step. JSON parse failures are not caught here and
 * reach the caller as JSONException.
 */
package com.solraren.android.sdk

import com.solraren.android.core.features.logging.CsLogger
import com.solraren.android.internal.features.initialize.SolrarenModule
import erroranalysis.ErrorAnalysisAnalyticsModule
import app.events.CustomErrorSrEvent
import app.events.EventLimiter
import events.JsonStringReader
import events.WebViewJsErrorEventWrapper
import crash.report.NetworkEvent
import org.json.JSONException
import org.json.JSONObject
import screenview.ScreenViewTracker

/**
 * The purpose of this class is to receive Bridge [JSONObject] events, process them
 * and pass them to the relevant event actors.
 */
internal class WebViewEventProcessor(
    private val eventsBuildersFactory: EventBuilderFactory,
    private val errorAnalysisModuleProvider: ErrorAnalysisModuleProvider,
    private val sessionReplayProvider: SessionReplayProvider,
    private val eventLimiter: EventLimiter,
    private val screenViewTracker: ScreenViewTracker,
) {
    private val logger = CsLogger(TAG)

    @Throws(JSONException::class)
    fun processEvent(event: JSONObject) {
        // This throws JSONException when the type field is missing or not numeric, before any
        // limiting happens.
        val eventType = event.getInt("type")
        // A rate-limited event is dropped entirely and is not counted again.
        if (!eventLimiter.isRateLimited(eventType)) {
            when (eventType) {
                // WebView JavaScript error
                19 -> {
                    // With the flag off the method returns, so the event is neither built nor
                    // counted.
                    if (FeatureFlags.isFeatureEnabled(SolrarenModule.instance, "webview_javascript_errors")) {
                        val data = event.getJSONObject("data")
                        val jsErrorBuilder = WebViewErrorEventFactory.createJsErrorBuilder(eventsBuildersFactory, data, screenViewTracker)
                        val jsErrorEvent = WebViewJsErrorEvent(jsErrorBuilder)
                        // If no session replay is available, the built event is discarded, but its
                        // type is still counted below.
                        sessionReplayProvider.invoke()?.let { sessionReplay ->
                            sessionReplay.jsErrorEventsProvider.addEvent(
                                WebViewJsErrorEventWrapper(jsErrorEvent)
                            )
                        }
                    } else {
                        return
                    }
                }
                // WebView custom error
                20 -> {
                    if (FeatureFlags.isFeatureEnabled(SolrarenModule.instance, "webview_custom_errors")) {
                        val data = event.getJSONObject("data")
                        val customErrorBuilder = WebViewErrorEventFactory.createCustomErrorBuilder(eventsBuildersFactory, data, screenViewTracker)
                        val customErrorEvent = WebViewCustomErrorEvent(customErrorBuilder)
                        sessionReplayProvider.invoke()?.let { sessionReplay ->
                            sessionReplay.customErrorEventsProvider.addEvent(
                                CustomErrorSrEvent(customErrorEvent)
                            )
                        }
                    } else {
                        return
                    }
                }
                // WebView API error
                13 -> {
                    // The flag is read here but only checked after all parsing. Malformed data
                    // therefore still throws JSONException even when the feature is off.
                    val webviewApiErrorsFeature = FeatureFlags.isFeatureEnabled(SolrarenModule.instance, "webview_api_errors")
                    // getJSONObject throws JSONException if data is missing or is not an object.
                    val webviewApiErrorsData = event.getJSONObject("data")

                    var url: String? = null
                    // Without a url field no NetworkEvent is built. A non-empty query is appended
                    // after a question mark, so url /items with queryParameters page=2 gives
                    // /items?page=2.
                    if (webviewApiErrorsData.has("url")) {
                        val query = webviewApiErrorsData.optString("queryParameters")
                        val webviewApiUrl = webviewApiErrorsData.getString("url")
                        url = if (query.isNotEmpty()) {
                            "$webviewApiUrl?$query"
                        } else {
                            webviewApiUrl
                        }
                    }

                    val webviewApiMethod = JsonStringReader.readString("method", webviewApiErrorsData)
                    // Missing request time, response time and status code default to 0 instead of
                    // failing.
                    val webviewApiRequestTime = webviewApiErrorsData.optLong("requestTime", 0L)
                    val webviewApiResponseTime = webviewApiErrorsData.optLong("responseTime", 0L)
                    val webviewApiResponseCode = webviewApiErrorsData.optInt("statusCode", 0)
                    // Bodies are encoded with Kotlin's default UTF-8, and a null result from the
                    // reader leaves them null.
                    val webviewApiRequestBody = JsonStringReader.readString("requestBody", webviewApiErrorsData)?.toByteArray()
                    val webviewApiResponseBody = JsonStringReader.readString("responseBody", webviewApiErrorsData)?.toByteArray()

                    // Headers are copied only when the field is present and not JSON null. A value
                    // that is not an object makes getJSONObject throw.
                    val webviewApiStandardResponseHeaders: Map<String, String>? =
                        if (webviewApiErrorsData.has("standardResponseHeaders")
                            && !webviewApiErrorsData.isNull("standardResponseHeaders")
                        ) {
                            val jsonObjectStandardResponseHeaders = webviewApiErrorsData.getJSONObject("standardResponseHeaders")
                            val mapStandardResponseHeaders = mutableMapOf<String, String>()
                            val keysStandardResponseHeaders = jsonObjectStandardResponseHeaders.keys()
                            for (key in keysStandardResponseHeaders) {
                                // Keys whose value the reader returns as null are left out of the
                                // map rather than stored.
                                JsonStringReader.readString(key, jsonObjectStandardResponseHeaders)?.let {
                                    mapStandardResponseHeaders[key] = it
                                }
                            }
                            mapStandardResponseHeaders
                        } else {
                            null
                        }

                    // Request headers follow the same presence, null and skipping rules as the
                    // response headers above.
                    val webviewApiStandardRequestHeaders: Map<String, String>? =
                        if (webviewApiErrorsData.has("standardRequestHeaders")
                            && !webviewApiErrorsData.isNull("standardRequestHeaders")
                        ) {
                            val jsonObjectStandardRequestHeaders = webviewApiErrorsData.getJSONObject("standardRequestHeaders")
                            val mapStandardRequestHeaders = mutableMapOf<String, String>()
                            val keysStandardRequestHeaders = jsonObjectStandardRequestHeaders.keys()
                            for (key in keysStandardRequestHeaders) {
                                JsonStringReader.readString(key, jsonObjectStandardRequestHeaders)?.let {
                                    mapStandardRequestHeaders[key] = it
                                }
                            }
                            mapStandardRequestHeaders
                        } else {
                            null
                        }

                    // Custom headers are kept as single strings and only converted to bytes when
                    // the NetworkEvent is built.
                    val webViewApiCustomRequestHeaders = JsonStringReader.readString("customRequestHeaders", webviewApiErrorsData)
                    val webViewApiCustomResponseHeaders = JsonStringReader.readString("customResponseHeaders", webviewApiErrorsData)

                    // Method and url are both required. If either is missing, nothing is reported,
                    // but the event is still counted once the checks below pass.
                    val networkEvent: NetworkEvent? =
                        if (webviewApiMethod != null && url != null) {
                            NetworkEvent(
                                webviewApiRequestTime,
                                webviewApiMethod,
                                url,
                                webviewApiResponseCode,
                                webviewApiRequestTime,
                                webviewApiResponseTime,
                                webviewApiRequestBody,
                                webviewApiResponseBody,
                                webviewApiStandardRequestHeaders,
                                webviewApiStandardResponseHeaders,
                                webViewApiCustomRequestHeaders?.toByteArray(),
                                webViewApiCustomResponseHeaders?.toByteArray(),
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                "webview",
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                            )
                        } else {
                            null
                        }

                    val errorAnalysisModule: ErrorAnalysisAnalyticsModule? =
                        errorAnalysisModuleProvider.invoke()

                    // Either a missing module or a disabled flag ends processing here, so the
                    // event is not counted.
                    if (errorAnalysisModule == null || !webviewApiErrorsFeature) {
                        logger.verboseRaw("Unable to send API Error - Error Analysis Module is not available")
                        return
                    }

                    networkEvent?.let { errorAnalysisModule.reportNetworkEvent(it) }
                }
                else -> return
            }

            // Only types listed in LIMITED_TYPES are counted. A type seen for the first time
            // starts from 0, so its count becomes 1.
            if (EventLimiter.LIMITED_TYPES.contains(eventType)) {
                eventLimiter.eventCounts[eventType] = (eventLimiter.eventCounts[eventType] ?: 0) + 1
            }
        }
    }

    companion object {
        private const val TAG = "WebViewSessionReplayEventProcessor"
    }
}
