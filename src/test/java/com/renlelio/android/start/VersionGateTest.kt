/*
 * Checks the splash version gate under Robolectric, from stored version settings to the gate's
 * result. gate writes the settings into the app's preferences, runs CheckAppVersionUseCase over
 * them and the app's version, then hands that outcome to AppVersionGate. The preferences and
 * context live as long as the test instance, so repeated gate calls in one test see what earlier
 * calls left.
 */
package com.renlelio.android.start

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.preferences.AppPreferences
import app.startup.CheckAppVersionUseCase
import com.google.gson.Gson
import com.renlelio.android.AppVersionHelper
import com.renlelio.android.domain.splash.AppVersionGate
import com.renlelio.android.domain.splash.AppVersionGate.VersionGateResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start's version gate: the version settings that the remote config stored, checked against the app's
 * own version (9.66.0 in the manifest), as the splash view model runs them.
 */
@RunWith(RobolectricTestRunner::class)
class VersionGateTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val preferences = AppPreferences(context, Gson())
    private val versions = AppVersionHelper(context)

    private fun gate(unsupported: String, latest: String): VersionGateResult {
        // commit() writes synchronously, so the use case on the next line already reads these
        // values. Each call overwrites the same keys.
        preferences.preferences.edit()
            .putString("unsupported_version_number", unsupported)
            .putString("latest_version_number", latest)
            .putString("required_version_message_title", "Update required")
            .putString("required_version_message_body", "No longer supported")
            .putString("optional_version_message_title", "Update available")
            .putString("optional_version_message_body", "A new version is out")
            .putString("required_version_button_text", "Update")
            .commit()
        // The use case runs first; its result is the input of the gate's invoke.
        return AppVersionGate(versions, preferences)(CheckAppVersionUseCase(preferences, versions)())
    }

    @Test
    fun anUnsupportedVersionMustBeUpdated() {
        // The unsupported version 9.70.0 is above the app's 9.66.0, so the result is the required
        // update, carrying the required title, body and button text.
        assertEquals(
            VersionGateResult.UpdateRequired("Update required", "No longer supported", "Update"),
            gate(unsupported = "9.70.0", latest = "9.70.0")
        )
    }

    @Test
    fun anOptionalUpdateIsOfferedOncePerLatestVersion() {
        val offer = VersionGateResult.UpdateAppreciated("Update available", "A new version is out")
        // 9.67.0 is newer than 9.66.0 and nothing is unsupported, so the optional update is
        // offered.
        assertEquals(offer, gate(unsupported = "1.0.0", latest = "9.67.0"))
        // The same latest version again is not offered a second time.
        assertEquals(VersionGateResult.GoToNextScreen, gate(unsupported = "1.0.0", latest = "9.67.0"))
        // A newer latest version, 9.68.0, brings the offer back.
        assertEquals(offer, gate(unsupported = "1.0.0", latest = "9.68.0"))
    }

    @Test
    fun theLatestVersionGoesStraightOn() {
        // The latest version equals the app's own, and the unsupported version 1.0.0 is below it,
        // so nothing is shown.
        assertEquals(VersionGateResult.GoToNextScreen, gate(unsupported = "1.0.0", latest = "9.66.0"))
    }
}
