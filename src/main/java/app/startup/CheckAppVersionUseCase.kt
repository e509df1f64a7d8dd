/*
 * Decides whether the installed app must update, may update or needs no update, by reading version
 * numbers and prompt texts from preferences and comparing them with the installed version name.
 * The unsupported version is checked first and takes precedence over the latest one. When an
 * update is only available, the result also carries the version recorded as already shown and how
 * the latest version compares with it. It reads preferences on every call and writes nothing back.
 */
package app.startup

import app.preferences.AppPreferences
import com.renlelio.android.AppVersionHelper
import com.renlelio.android.UpdateCheckResult
import com.renlelio.android.VersionCompareResult
import com.renlelio.android.core.appconfig.data.model.UpdateInfo

class CheckAppVersionUseCase(
    private val appPreferencesManager: AppPreferences,
    private val versionManager: AppVersionHelper
) : () -> VersionCompareResults {

    private val forceUpdate: Boolean = false

    override fun invoke(): VersionCompareResults {
        // A missing key reads as an empty string, not null.
        val unsupportedVersion =
            appPreferencesManager.preferences.getString("unsupported_version_number", "").orEmpty()
        val latestVersion =
            appPreferencesManager.preferences.getString("latest_version_number", "").orEmpty()
        val requiredVersionMessageTitle =
            appPreferencesManager.preferences.getString("required_version_message_title", "").orEmpty()
        val requiredVersionMessageBody =
            appPreferencesManager.preferences.getString("required_version_message_body", "").orEmpty()
        val optionalVersionMessageTitle =
            appPreferencesManager.preferences.getString("optional_version_message_title", "").orEmpty()
        val optionalVersionMessageBody =
            appPreferencesManager.preferences.getString("optional_version_message_body", "").orEmpty()
        val requiredVersionButtonText =
            appPreferencesManager.preferences.getString("required_version_button_text", "").orEmpty()
        val updateInfo = UpdateInfo(
                unsupportedVersion,
                latestVersion,
                requiredVersionMessageTitle,
                requiredVersionMessageBody,
                optionalVersionMessageTitle,
                optionalVersionMessageBody,
                requiredVersionButtonText
        )

        val currentVersion = versionManager.getVersionName()
        val latestAppVersion: String = updateInfo.latestVersionNumber

        // This default stands whenever the latest comparison throws or is never reached.
        var latestVersionCompareResult = VersionCompareResult.LEFT_IS_LATEST
        val unsupportedVersionCompareResult: VersionCompareResult =
            try {
                val versionCompareResult = AppVersionHelper.compareVersions(currentVersion, updateInfo.unsupportedVersionNumber)
                // Nested inside the unsupported check, so it is skipped when the unsupported
                // version can't be parsed.
                try {
                    latestVersionCompareResult = AppVersionHelper.compareVersions(currentVersion, latestAppVersion)
                } catch (ex: NumberFormatException) {
                    // An unparsable latest version is treated as the current one being the latest
                }
                versionCompareResult
            } catch (ex: NumberFormatException) {
                // An unparsable unsupported version gets the same fallback, and the latest
                // comparison never runs.
                VersionCompareResult.LEFT_IS_LATEST
            }

        val updatedAvailable = when {
            // Any result whose value is at or below EQUALS_OR_UNDETERMINED's requires an update,
            // so an equal or undetermined comparison counts as unsupported.
            unsupportedVersionCompareResult.value <= VersionCompareResult.EQUALS_OR_UNDETERMINED.value -> {
                UpdateCheckResult.UPDATE_REQUIRED
            }
            // Reached only when no update is required; only an exact RIGHT_IS_LATEST result offers
            // an optional update.
            latestVersionCompareResult.value == VersionCompareResult.RIGHT_IS_LATEST.value -> {
                UpdateCheckResult.UPDATE_AVAILABLE
            }
            else -> {
                UpdateCheckResult.UPDATE_NOT_NEEDED
            }
        }

        if (forceUpdate) {
            return VersionCompareResults(
                UpdateCheckResult.UPDATE_NOT_NEEDED,
                "",
                info = updateInfo,
                VersionCompareResult.EQUALS_OR_UNDETERMINED
            )
        } else if (UpdateCheckResult.UPDATE_AVAILABLE == updatedAvailable) {
            val alreadyShownVersion = appPreferencesManager.checkedAppVersion

            var compareResults = VersionCompareResult.EQUALS_OR_UNDETERMINED

            if (alreadyShownVersion.isNotEmpty()) {
                // The latest version goes on the left and the recorded one on the right. Unlike
                // the comparisons above, a NumberFormatException here is not caught and leaves
                // invoke.
                compareResults = AppVersionHelper.compareVersions(updateInfo.latestVersionNumber, alreadyShownVersion)
            }

            return VersionCompareResults(updatedAvailable, alreadyShownVersion, info = updateInfo, compareResults)
        } else {
            // Required and not-needed results carry an empty shown version and an
            // EQUALS_OR_UNDETERMINED status.
            return VersionCompareResults(
                updatedAvailable,
                "",
                info = updateInfo,
                VersionCompareResult.EQUALS_OR_UNDETERMINED
            )
        }
    }
}
