/*
 * Handles toggling the forced replay quality. It stores the flag, resets FPS and image quality to
 * defaults derived from the SDK key when forcing is turned off, then refreshes both summaries on
 * the view.
 */
package com.solraren.android.sdk

import android.view.View
import com.solraren.android.core.features.preferences.PreferencesKey

private class SessionReplayQualityListener(
    private val settingsHost: SettingsHost,
    private val view: View
) : (Boolean) -> Unit {
    override fun invoke(enableForceQualityLevel: Boolean) {
        val viewModel = settingsHost.settingsViewModel
        val preferences = viewModel.preferencesStore

        preferences.putBoolean(PreferencesKey.DEVELOPER_SESSION_REPLAY_FORCE_QUALITY_LEVEL, enableForceQualityLevel)

        if (!enableForceQualityLevel) {
            preferences.putInt(
                PreferencesKey.DEVELOPER_SESSION_REPLAY_FPS_VALUE,
                DefaultValues.ReplayQuality.fromSdkKey(viewModel.sdkKey).fps
            )
        }

        if (!enableForceQualityLevel) {
            // An ordinal is stored here, meaning the constant's position rather than a quality
            // value.
            preferences.putInt(
                PreferencesKey.DEVELOPER_SESSION_REPLAY_IMAGE_QUALITY_VALUE,
                DefaultValues.ReplayQuality.fromSdkKey(viewModel.sdkKey).ordinal
            )
        }

        // update the UI with the stored values
        settingsHost.refreshFpsSummary(view)
        settingsHost.refreshImageQualitySummary(view)
    }
}
