/*
 * Decides whether telemetry is on by combining three switches, and reads all of them again on
 * every isEnabled call. Telemetry needs the telemetry flag from the module's config to be set,
 * while the local forget-me preference and the remote opt-out setting must both be off.
 */
package com.solraren.android.sdk

import android.app.Application
import com.solraren.android.core.features.preferences.PreferencesKey
import com.solraren.android.internal.features.initialize.SolrarenModule
import connectivity.ConnectivityMonitor
import events.RemoteConfig
import app.events.ViewState
import preferences.PreferencesStore

internal class TelemetryFeature(
    private val application: Application,
    private val preferences: PreferencesStore,
    private val remoteConfig: RemoteConfig,
) : ViewState {

    override fun isEnabled(): Boolean {
        val module = SolrarenModule.getInstance(application.applicationContext)
        val config = FeatureFlags.getSolrarenConfig(module)
        val connectivityMonitor = ConnectivityMonitor.getInstance(application)
        val telemetryFlagReader = TelemetryFlagReader(connectivityMonitor)
        // A missing config counts as disabled, so telemetry stays off until the module's config
        // can be read.
        val isTelemetryApiEnabled = config?.let { telemetryFlagReader.invoke(it, "telemetry") } ?: false
        val isForgetMeEnabled = preferences.getBoolean(PreferencesKey.FORGET_ME, false)
        val isOptOutTrueRemoteConfig = remoteConfig.getBoolean("optout_data_collection", false)

        return isTelemetryApiEnabled && !isForgetMeEnabled && !isOptOutTrueRemoteConfig
    }

    override fun getPriority(): Int {
        return 5
    }
}
