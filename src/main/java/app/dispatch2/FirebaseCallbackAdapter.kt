/*
 * Adapts one delegate object to three callback roles: encoding session events into UTF-8 bytes for
 * transport, turning a messaging task's result bundle into a registration token or an IOException,
 * and wiring Crashlytics to an analytics connector once that connector becomes available. Only the
 * analytics path uses delegate, casting it to AnalyticsBridge; the other two work solely on their
 * arguments.
 */
package app.dispatch2

import analytics.AnalyticsConnector
import analyticsevents.ConnectorEventLogger
import analyticsevents.EventReceiver
import analyticsevents.TimedEventLogger
import android.os.Bundle
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.firebase.sessions.SessionEvent
import com.google.firebase.sessions.SessionEvents
import continuation.TaskListener
import crashlytics.analytics.AnalyticsBridge
import crashlytics.analytics.AnalyticsEventListener
import crashreporting.CrashLogger
import deferred.Deferred
import deferred.ListenerEvent
import java.io.IOException
import java.util.concurrent.TimeUnit
import transport.Transformer

class FirebaseCallbackAdapter(
    val delegate: Any
) : Deferred.Handler, Transformer, TaskListener {

    /**
     * Throws ClassCastException unless input is a SessionEvent; the encoded text is logged at
     * debug level before it is returned as bytes.
     */
    override fun apply(input: Any): Any {
        val proto = SessionEvents.SESSION_EVENT_ENCODER.encode(input as SessionEvent)
        Log.d("EventGDTLogger", "Session Event: $proto")
        return proto.toByteArray(Charsets.UTF_8)
    }

    /**
     * Looks up registration_id first and falls back to unregistered; only when both are absent
     * does the error key decide the exception, where RST gives INSTANCE_ID_RESET, a missing error
     * gives SERVICE_NOT_AVAILABLE and any other value becomes the message itself.
     */
    override fun fetchToken(task: Task<*>): String? {
        val extras: Bundle = task.result as Bundle?
            ?: throw IOException("SERVICE_NOT_AVAILABLE")
        
        var rawToken: String? = extras.getString("registration_id")
        if (rawToken == null) {
            rawToken = extras.getString("unregistered")
            if (rawToken == null) {
                val error: String? = extras.getString("error")
                when (error) {
                    "RST" -> throw IOException("INSTANCE_ID_RESET")
                    null -> {
                        Log.w("FirebaseMessaging", "Unexpected response: $extras", Throwable())
                        throw IOException("SERVICE_NOT_AVAILABLE")
                    }
                    else -> throw IOException(error)
                }
            }
        }
        return rawToken
    }

    override fun registerAnalytics(event: ListenerEvent) {
        val bridge = delegate as AnalyticsBridge
        val logger = CrashLogger.DEFAULT
        logger.debug("AnalyticsConnector now available.")

        val connector = event.get() as AnalyticsConnector
        
        val originLogger = ConnectorEventLogger(connector)
        val analyticsEventListener = AnalyticsEventListener()

        // Registration is tried under the clx origin first, and the crash origin is tried only if
        // that returns null; a success on crash also logs an SDK update warning.
        var registered = connector.registerListener(
            "clx",
            analyticsEventListener
        )

        if (registered == null) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null)
            }
            registered = connector.registerListener(
                "crash",
                analyticsEventListener
            )
            if (registered != null) {
                Log.w(
                    "FirebaseCrashlytics",
                    "A new version of the Google Analytics for Firebase SDK is now available. " +
                            "For improved performance and compatibility with Crashlytics, please update " +
                            "to the latest version.",
                    null
                )
            }
        }

        if (registered != null) {
            logger.debug("Registered Firebase Analytics listener.")
            val receiver = EventReceiver()

            val timedLogger = TimedEventLogger(originLogger, TimeUnit.MILLISECONDS)
            
            // Pending entries are replayed into the new receiver and all four logger fields are
            // switched inside one block synchronized on the bridge, so the swap happens as a
            // single step for any other code that locks the same bridge.
            synchronized(bridge) {
                for (pendingEvent in bridge.pendingListeners) {
                    receiver.onEvent(pendingEvent)
                }
                analyticsEventListener.fallbackLogger = receiver
                analyticsEventListener.crashlyticsLogger = timedLogger
                bridge.logger = receiver
                bridge.connector = timedLogger
            }
        } else {
            logger.warn(
                "Could not register Firebase Analytics listener; a listener is already registered.",
                null
            )
        }
    }
}
