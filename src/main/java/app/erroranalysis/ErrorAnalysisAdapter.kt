/*
 * Bridges an error-analysis library interface to the SDK's runtime singletons, telemetry, log
 * sink, crash pipeline and network-event queue. Most methods read a global instance first and
 * quietly do nothing when it is null. Crash handling has several steps: g turns a Crash into a
 * CrashEventProto and sends it, j forwards a short summary event, and k decodes a gzipped proto
 * only to log a summary line. Preference changes come in through onPreferenceChanged and fan out
 * to the listeners added with d.
 */
package app.erroranalysis

import com.solraren.android.core.communication.error.ErrorAnalysisLibraryInterface
import com.solraren.android.core.features.preferences.PreferencesKey
import com.solraren.android.internal.core.logmonitor.processing.LogContext
import com.solraren.android.internal.core.logmonitor.processing.LogError
import com.solraren.android.internal.core.logmonitor.processing.LogMessage
import com.solraren.android.internal.core.telemetry.Telemetry
import com.solraren.android.internal.features.initialize.SolrarenModule
import com.solraren.android.sdk.C_2
import com.solraren.android.sdk.D3_2
import com.solraren.android.sdk.r2_2
import com.solraren.android.sdk.s_2
import events.CrashDataEvent
import events.CrashEventProto
import events.CrashInfoProto
import app.events.CrashLogger
import events.CrashReportContainer
import events.LogProcessor
import events.ThreadReportProto
import app.events.toJsonElement
import crash.report.Crash
import crash.report.ErrorAnalysisSettings
import crash.report.NetworkEvent
import crash.report.ThreadReport
import preferences.PreferencesStore
import reporting.ErrorAnalysisRuntime
import reporting.toExceptionProto
import reporting.toFrameProto
import runtime.ConnectivityMonitor
import runtime.SdkRegistry
import storage.ScreenViewTracker
import java.io.File
import java.io.IOException
import java.util.zip.GZIPInputStream

/**
 * Serves as the library interface and also as a preference listener, so one instance both answers
 * library calls and relays preference changes.
 */
class ErrorAnalysisAdapter : ErrorAnalysisLibraryInterface, PreferencesStore.PreferenceListener {
    @JvmField
    val listeners: MutableList<ErrorAnalysisLibraryInterface.a_2> = ArrayList()

    @JvmField
    var helper: ScreenViewTracker? = null

    /**
     * Registration happens only if SolrarenModule.b is set when the adapter is built;
     * otherwise this adapter never receives preference changes.
     */
    init {
        if (SolrarenModule.b != null) {
            val store: PreferencesStore? = SolrarenModule.e()
            store?.registerListener(this)
        }
    }

    /**
     * Lists entries under basePath and turns each into a full path, so "c1" under "/x" becomes
     * "/x/c1"; a null listing gives an empty list.
     */
    override fun a(): List<String> =
        ErrorAnalysisRuntime.fileHelper.e(ErrorAnalysisRuntime.basePath())?.map {
            ErrorAnalysisRuntime.basePath() + File.separator + it
        } ?: listOf()

    /**
     * Copies the network event's fields onto a builder and hands it to the first component's
     * tracker; when SdkRegistry has no instance or no components, the event is dropped.
     */
    override fun b(networkEvent: NetworkEvent) {
        val components = SdkRegistry.instance?.components
        components?.let { sdk ->
            val tracker = sdk.first
            // 21 selects the builder type for this event
            val eventBuilder = s_2.b(tracker.i.m, 21) as C_2.a_2
            eventBuilder.l = networkEvent.httpMethod
            eventBuilder.k = networkEvent.url
            eventBuilder.o = networkEvent.statusCode
            eventBuilder.m = networkEvent.requestTime
            eventBuilder.n = networkEvent.responseTime
            eventBuilder.p = networkEvent.source
            eventBuilder.q = networkEvent.matchingBodyContents
            eventBuilder.r = networkEvent.plainResponseBodyAttributes
            tracker.c.a(eventBuilder)
        }
    }

    /**
     * Prefixes the metric name, so "latency" is recorded as "custom.latency"; this does nothing if
     * Telemetry.b() returns null.
     */
    override fun c(name: String, value: Int) {
        Telemetry.b()?.c(value, "custom.$name")
    }

    override fun d(listener: ErrorAnalysisLibraryInterface.a_2) {
        listeners.add(listener)
    }

    /**
     * Routes by level: WARN and ERROR go to the log sink, CRITICAL becomes a crash report, and any
     * other level is ignored. A missing ConnectivityMonitor or sink also drops the message.
     */
    override fun e(
        logLevel: ErrorAnalysisLibraryInterface.LogLevel,
        description: String,
        stacktrace: String,
        props: Map<String, Any?>?
    ) {
        when (logLevel) {
            ErrorAnalysisLibraryInterface.LogLevel.WARN -> {
                // WARN entries carry no stacktrace, so the given stacktrace is discarded at this
                // level.
                try {
                    ConnectivityMonitor.instance?.logSink?.a(
                        LogMessage(
                            com.solraren.android.internal.core.logmonitor.processing.a_2.WARN,
                            null,
                            LogContext(description, props.toJsonElement())
                        )
                    )
                } catch (e: IllegalStateException) {
                    // An IllegalStateException from the sink is logged at debug level and not
                    // rethrown, so logging never breaks the caller.
                    CrashLogger.logger.d("Failed to save warning log: ${e.message}")
                }
            }
            ErrorAnalysisLibraryInterface.LogLevel.ERROR -> {
                try {
                    // ERROR entries keep the stacktrace and attach LogError(0), unlike WARN.
                    ConnectivityMonitor.instance?.logSink?.a(
                        LogMessage(
                            com.solraren.android.internal.core.logmonitor.processing.a_2.ERROR,
                            stacktrace,
                            LogContext(description, props.toJsonElement()),
                            LogError(0)
                        )
                    )
                } catch (e: IllegalStateException) {
                    CrashLogger.logger.d("Failed to save error log: ${e.message}")
                }
            }
            ErrorAnalysisLibraryInterface.LogLevel.CRITICAL -> CrashLogger.reportCrash(
                description,
                stacktrace,
                props
            )
            else -> {}
        }
    }

    /**
     * Returns null when there is no ConnectivityMonitor or session id provider.
     */
    override fun f(): String? {
        return ConnectivityMonitor.instance?.sessionIdProvider?.currentSessionId()
    }

    /**
     * Builds the crash proto in two parts: a context from crash.context, then a report chosen by
     * the thread report's type. OS, crash id and relative time are set last, and the built proto
     * goes to ErrorAnalysisRuntime.send.
     */
    override fun g(crash: Crash) {
        val projectId = crash.context.projectId
        val sessionId = crash.context.sessionNumber
        val viewId = crash.context.viewNumber
        val userId = crash.context.userId
        val errorSource = crash.context.errorSource

        val crashBuilder = CrashEventProto.newBuilder()
        crashBuilder.setContext(
            CrashInfoProto
                .newBuilder()
                .setProjectId(projectId)
                .setSessionNumber(sessionId)
                .setViewNumber(viewId)
                .setUserId(userId)
                .setErrorSource(errorSource)
                .build()
        )

        when (crash.threadReport) {
            is ThreadReport.AndroidThreadReport -> {
                val androidThreadReport = crash.threadReport as ThreadReport.AndroidThreadReport
                val builderReport = CrashReportContainer.newBuilder()
                val threadReportBuilder = ThreadReportProto.newBuilder()
                threadReportBuilder.setPackageName(androidThreadReport.packageName)
                    .setApplicationVersion(androidThreadReport.applicationVersion)
                    .setErrorStackTrace(androidThreadReport.errorStackTrace.toExceptionProto())
                    .setMappingVersion(androidThreadReport.mappingVersion)

                // Each thread becomes one proto entry, with its frames converted one by one and
                // kept in order.
                threadReportBuilder.addAllThreads(
                    androidThreadReport.threads.map { thread ->
                        ThreadReportProto.Thread.newBuilder()
                            .setId(thread.id.toInt())
                            .setName(thread.name)
                            .addAllFrames(thread.frames.map { it.toFrameProto() })
                            .build()
                    }
                )
                builderReport.setAndroidReport(
                    threadReportBuilder
                        .build()
                )
                // The report is attached only in the Android branch; the other branch throws
                // before anything is built or sent.
                crashBuilder.setReport(builderReport.build())
            }
            is ThreadReport.ReactNativeThreadReport -> {
                CrashReportContainer.newBuilder()
                LogProcessor.newBuilder()
                LogProcessor.Entry.newBuilder()
                // A React Native report cannot be built here; this path always fails
                throw NullPointerException()
            }
        }
        crashBuilder
            .setOsAndroid()
            .setCrashId(crash.crashId)
            .setRelativeTime(crash.relativeTime)
            .build().also {
                ErrorAnalysisRuntime.send(it)
            }
    }

    /**
     * Gives null when there is no monitor or session.
     */
    override fun l(): Int? {
        return ConnectivityMonitor.instance?.session?.q
    }

    /**
     * Creates the tracker lazily, only once SolrarenModule.b is set and a store exists; until then
     * it returns null, and later calls return the same instance.
     */
    override fun h(): ScreenViewTracker? {
        val store: PreferencesStore? = if (SolrarenModule.b != null) SolrarenModule.e() else null
        if (helper == null && store != null) {
            helper = ScreenViewTracker(store)
        }
        return helper
    }

    override fun onPreferenceChanged(key: PreferencesKey) {
        for (listener in listeners) {
            // Only raw configuration and tracking-enable changes reach listeners; every registered
            // listener gets them in insertion order.
            if ((key == PreferencesKey.RAW_CONFIGURATION_AS_JSON) || (key == PreferencesKey.TRACKING_ENABLE)) listener.d(key)
        }
    }

    /**
     * Sends only a timestamp, id, relative time and error source, not the full report; it does
     * nothing if r2_2.i is null.
     */
    override fun j(crash: Crash) {
        val errorInfo = crash.context.errorSource
        val id = crash.crashId
        val relativeTime = crash.relativeTime
        val timestamp = crash.timestamp

        r2_2.i?.b(
            CrashDataEvent(
                timestamp,
                id,
                relativeTime,
                errorInfo
            )
        )
    }

    /**
     * Reads a gzipped CrashEventProto only to log a summary; nothing is sent from here.
     */
    override fun k(crashData: ByteArray) {
        val logger = ErrorAnalysisRuntime.logger
        val crashBytes: ByteArray = try {
            val inputStream = GZIPInputStream(crashData.inputStream())
            // use closes the gzip stream even if reading fails.
            inputStream.use {
                inputStream.readBytes()
            }
        } catch (e: IOException) {
            logger.f(e, "Failed to read crash file")
            return
        }

        val eventData = try {
            CrashEventProto.parseFrom(crashBytes)
        } catch (e: IOException) {
            logger.f(e, "Failed to read crash file")
            return
        }
        // A source of exactly "reactNative" adds the "ReactNative " prefix, giving for example
        // "ReactNative Crash event detected and sent for userID: ...".
        logger.g(
            "${if (eventData.context.errorSource == "reactNative") {
                "ReactNative "
            } else ""}Crash event detected and sent for userID: \"${eventData.context.userId}\" session: [${eventData.context.sessionNumber}] on screen: [${eventData.context.viewNumber}] crashID: [${eventData.crashId}]"
        )
    }

    /**
     * Returns before wrapping the event when r2_2.i is null, so nothing is queued.
     */
    override fun m(networkEvent: NetworkEvent) {
        val processor = r2_2.i ?: return
        val errorEvent = D3_2(networkEvent)
        val handler = processor.a
        val message = StringBuilder()
        // Starts a line such as "API Error Details - GET 500 /items", then adds each header and
        // attribute group through D3_2.b.
        message.append("API Error Details - ${errorEvent.b.httpMethod} ${errorEvent.b.statusCode} ${errorEvent.b.url}")
        D3_2.b(", Request Headers", message, errorEvent.b.requestHeaders, errorEvent.b.plainRequestHeaders)
        D3_2.b(", Response Headers", message, errorEvent.b.responseHeaders, errorEvent.b.plainResponseHeaders)
        D3_2.b(", Request Body Attributes", message, errorEvent.b.requestBodyAttributes, errorEvent.b.plainRequestBodyAttributes)
        D3_2.b(", Response Body Attributes", message, errorEvent.b.responseBodyAttributes, errorEvent.b.plainResponseBodyAttributes)
        // Bodies and query parameters are only flagged as present, never copied into the text.
        if (errorEvent.b.requestBody != null) message.append(", Request Body: (encrypted)")
        if (errorEvent.b.responseBody != null) message.append(", Response Body: (encrypted)")
        if (errorEvent.b.queryParameters != null) message.append(", Query Parameters (encrypted)")

        // The finished text is handed to the wrapped event before it is queued.
        errorEvent.c.g(message.toString())

        val queue = handler.eventQueue
        // The add holds the queue's monitor, so it is serialized with any other code that
        // synchronizes on the same queue object.
        synchronized(queue) {
            queue.events.add(errorEvent)
        }
    }

    /**
     * Returns whatever settings the internal a_2.a() supplies, with no caching here.
     */
    override fun n(): ErrorAnalysisSettings {
        return com.solraren.android.error.analysis.internal.a_2.a()
    }
}
