package com.renlelio.android.domain.splash

import app.preferences.AppPreferences
import com.renlelio.android.AppVersionHelper

/**
 * Holds the version manager and preferences used by the app version gate.
 */
class AppVersionGate(
    val versionManager: AppVersionHelper,
    val appPreferencesManager: AppPreferences
) {

    /**
     * Result of version gate check.
     */
    sealed class VersionGateResult {
        /**
         * Update is appreciated but user can continue.
         * @param optionalVersionMessageTitle Title of the optional update message
         * @param optionalVersionMessageBody Body of the optional update message
         */
        data class UpdateAppreciated(
            val optionalVersionMessageTitle: String,
            val optionalVersionMessageBody: String
        ) : VersionGateResult()

        /**
         * Update is required and user must update to continue.
         * @param requiredVersionMessageTitle Title of the required update message
         * @param requiredVersionMessageBody Body of the required update message
         * @param requiredVersionButtonText Text for the update button
         */
        data class UpdateRequired(
            val requiredVersionMessageTitle: String,
            val requiredVersionMessageBody: String,
            val requiredVersionButtonText: String
        ) : VersionGateResult()

        /**
         * No version update required, proceed to next screen.
         */
        data object GoToNextScreen : VersionGateResult()
    }
}
