/*
 * Keeps the shared CsLogger printer in step with two boolean preferences. At construction it
 * registers itself with the preferences store, then applies the current values at once.
 * Afterwards, a change to either key rebuilds the printer. The verbose flag outranks client mode.
 * With neither flag set, the level falls back to PUBLIC.
 */
package com.solraren.android.core.features.logging

import com.solraren.android.core.features.logging.CsLogPrinter.LogType
import com.solraren.android.core.features.preferences.PreferencesKey
import preferences.PreferencesStore

internal class LogTypeUpdater(
    val loggerNonStatic: CsLogger,
    val preferencesStore: PreferencesStore,
) : PreferencesStore.PreferenceChangeListener {

    /**
     * The first update applies the stored values immediately, without waiting for a preference
     * change.
     */
    init {
        preferencesStore.registerListener(this)
        updateLogType()
    }

    fun updateLogType() {
        // Verbose logging takes precedence over client mode
        var logType = LogType.PUBLIC
        preferencesStore.getBoolean(
            PreferencesKey.CLIENT_MODE_ACTIVATION_STATE,
            false
        ).also {
            if (it) logType = LogType.INFO
        }
        // This check runs after client mode so it can overwrite INFO: both flags true gives
        // VERBOSE, client mode alone gives INFO.
        preferencesStore.getBoolean(
            PreferencesKey.VERBOSE_LOG,
            false
        ).also {
            if (it) logType = LogType.VERBOSE
        }
        // Each update creates a new printer, which replaces the shared printer used by every
        // CsLogger.
        CsLogger.printer = if (logType == LogType.VERBOSE) {
            CsLogPrinter.create(LogType.VERBOSE)
        } else {
            CsLogPrinter.create(logType)
        }
    }

    override fun onPreferenceChanged(key: PreferencesKey) {
        when (key) {
            // Changes to any other key leave the printer unchanged.
            PreferencesKey.VERBOSE_LOG, PreferencesKey.CLIENT_MODE_ACTIVATION_STATE -> {
                updateLogType()
            }
            else -> {}
        }
    }

    companion object
}
