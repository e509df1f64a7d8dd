/*
 * Packages a crash description, stack trace and optional data map into a critical log message,
 * then queues it on the connectivity monitor's log sender, logging an IllegalStateException
 * instead of rethrowing it.
 */
package app.events

import com.solraren.android.core.features.logging.CsLogger
import com.solraren.android.internal.core.logmonitor.processing.LogContext
import com.solraren.android.internal.core.logmonitor.processing.LogMessage
import com.solraren.android.internal.core.logmonitor.processing.LogSeverity
import monitor.ConnectivityMonitor

internal object CrashLogger {
    internal val logger = CsLogger("LogMonitor")

    internal fun reportCrash(description: String, stacktrace: String, data: Map<*, *>?) {
        try {
            val logMessage = LogMessage(
                LogSeverity.CRITICAL,
                stacktrace,
                LogContext(description, data.toJsonElement())
            )
            // If there is no monitor instance or it has no log sender, the safe calls skip the
            // enqueue and the report is dropped without error.
            ConnectivityMonitor.instance?.logSender?.enqueue(logMessage)
        } catch (ise: IllegalStateException) {
            logger.verboseRaw("Failed to save crash log: ${ise.message}")
        }
    }
}
