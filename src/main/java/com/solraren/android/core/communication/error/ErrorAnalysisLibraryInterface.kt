/*
 * Declares the operations an error-analysis backend offers: logging at one of three levels,
 * reading error counts and the session id, configuring network error handling and retry limits,
 * sending raw event batches, and registering crash and preference listeners. Several getters
 * return nullable values, so callers must handle a missing count, storage or session id.
 */
package com.solraren.android.core.communication.error

import com.solraren.android.core.features.preferences.PreferencesKey
import crash.report.Crash
import crash.report.ErrorAnalysisSettings
import crash.report.NetworkEvent
import tracking.ScreenViewTracker

internal interface ErrorAnalysisLibraryInterface {

    fun getErrorCount(): Int?

    fun logMessage(level: LogLevel?, msg: String, tag: String = "", params: Map<String, Any>? = null)

    fun setErrorConfig(networkEvent: NetworkEvent)
    fun getNetworkErrorAnalyzer(): ErrorAnalysisSettings

    fun setRetryLimit(s: String, maxSize: Int?)
    fun sendPayload(eventsBatchPayload: ByteArray)

    fun setErrorHandler(errorHandler: NetworkEvent)

    fun removeListener(listener: Crash)

    fun addListener(listener: Crash)

    fun getTrackedErrorTypes(): MutableList<String>

    fun addPreferenceListener(listener: PreferenceChangeListener)

    fun getStorage(): ScreenViewTracker?
    fun getSessionId(): String?

    enum class LogLevel {
        WARN,
        ERROR,
        CRITICAL
    }

    /**
     * Declared as a fun interface, so callers can pass a lambda taking the changed PreferencesKey
     * instead of an object.
     */
    fun interface PreferenceChangeListener {
        fun onPreferenceChanged(key: PreferencesKey)
    }
}
