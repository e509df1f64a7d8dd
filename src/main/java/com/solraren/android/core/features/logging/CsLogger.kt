/*
 * Formats log messages and sends them to one printer held in the companion. Because that printer
 * is a shared var, replacing it changes the output of every CsLogger instance and of the static
 * helpers at once. Instance methods use the instance prefix, and the static helpers use the bare
 * LOG_TAG. Most methods run String.format before calling the printer. The methods that take a
 * nullable message do nothing when it is null. The code-returning methods pass on the printer's
 * Int result, or give null.
 */
package com.solraren.android.core.features.logging

import com.solraren.android.core.features.logging.CsLogPrinter.LogPrinter
import com.solraren.android.core.features.logging.CsLogPrinter.LogType
import com.solraren.android.core.utils.UtilsHolder
import java.util.Locale

// Instance messages are tagged with LOG_TAG, followed by "|tag" when a tag is given.
@Suppress("TooManyFunctions")
internal class CsLogger(tag: String? = null) {

    val prefix: String = if (tag != null) "$LOG_TAG|$tag" else LOG_TAG

    companion object {
        val LOG_TAG = "CSLIB"
        /**
         * Starts at PUBLIC level and is reassigned by LogTypeUpdater whenever the logging
         * preferences change.
         */
        var printer: LogPrinter = CsLogPrinter.create(LogType.PUBLIC)
        val coreUtils = UtilsHolder(0)

        // very simple nested static helper class with public access
        object Static {
            fun log(message: String?) {
                if (message != null) {
                    printer.log(LOG_TAG, message)
                }
            }
        }

        // Static public methods

        fun logInfo(message: String, vararg parameters: Any) {
            // Uses the default locale, and a format that doesn't match its arguments throws from
            // String.format; for example, logInfo("%d items", 3) logs "3 items".
            printer.log(LOG_TAG, String.format(message, *parameters))
        }
    }

    // Non-static public methods

    fun logRaw(rawMessage: String?) {
        if (rawMessage != null) {
            printer.trace(prefix, rawMessage)
        }
    }

    fun getTraceCode(message: String?): Int? {
        // A null message skips the printer and returns null; otherwise the code comes from
        // printWithCode.
        return message?.let { printer.printWithCode(prefix, it) }
    }

    fun trace(message: String, vararg parameters: Any) {
        printer.trace(prefix, String.format(message, *parameters))
    }

    fun getLogCode(message: String?): Int? {
        // Logs at debug level and returns whatever code the printer's debug call gives.
        return message?.let { printer.debug(prefix, it) }
    }

    fun debug(message: String, vararg parameters: Any) {
        printer.debug(prefix, String.format(message, *parameters))
    }

    fun verboseRaw(rawMessage: String?) {
        if (rawMessage != null) {
            // Raw text is logged at info level without formatting, so '%' characters are not read
            // as format specifiers.
            printer.info(prefix, rawMessage)
        }
    }

    fun info(message: String, vararg parameters: Any) {
        printer.info(prefix, String.format(message, *parameters))
    }

    fun warn(throwable: Throwable?, message: String?, vararg parameters: Any) {
        if (message != null) {
            // Only the message is required; a null throwable is passed through to the printer.
            printer.warn(prefix, String.format(message, *parameters), throwable)
        }
    }

    fun error(throwable: Throwable?, message: String?, vararg parameters: Any) {
        // Logs only when both throwable and message are non-null; a null throwable drops the
        // message as well.
        if (throwable != null && message != null) {
            printer.error(prefix, String.format(message, *parameters), throwable)
        }
    }

    fun formatAndGet(format: String, vararg parameters: Any): Int? {
        // Locale.ENGLISH fixes number formatting, so "%.1f" with 2.5 gives "2.5" even where the
        // default locale would write "2,5".
        val formatted = String.format(Locale.ENGLISH, format, *parameters)
        return printer.printWithCode(prefix, formatted)
    }

    fun fatal(exception: Exception?, message: String?, vararg parameters: Any) {
        if (message != null) {
            printer.fatal(prefix, String.format(message, *parameters), exception)
        }
    }
}
