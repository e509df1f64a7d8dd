package com.renlelio.android.domain.splash

import app.preferences.AppPreferences
import app.startup.VersionCompareResults
import com.renlelio.android.AppVersionHelper
import com.renlelio.android.UpdateCheckResult
import com.renlelio.android.VersionCompareResult

/**
 * Holds the version manager and preferences used by the app version gate.
 */
class AppVersionGate(
    val versionManager: AppVersionHelper,
    val appPreferencesManager: AppPreferences
) {

    /**
     * A required update always stops the start. An optional one is offered once per latest version:
     * when none was offered yet or the latest is newer than the one offered, and it is then recorded.
     */
    operator fun invoke(result: VersionCompareResults): VersionGateResult = with(result.info) {
        when (result.result) {
            UpdateCheckResult.UPDATE_REQUIRED -> VersionGateResult.UpdateRequired(
                requiredVersionMessageTitle, requiredVersionMessageBody, requiredVersionButtonText
            )
            UpdateCheckResult.UPDATE_AVAILABLE ->
                if (result.checkedVersion.isEmpty() || result.compareStatus == VersionCompareResult.LEFT_IS_LATEST) {
                    appPreferencesManager.checkedAppVersion = latestVersionNumber
                    VersionGateResult.UpdateAppreciated(optionalVersionMessageTitle, optionalVersionMessageBody)
                } else VersionGateResult.GoToNextScreen
            UpdateCheckResult.UPDATE_NOT_NEEDED -> VersionGateResult.GoToNextScreen
        }
    }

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
