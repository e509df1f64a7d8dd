/*
 * Drives the Account tab to app settings, checks its rows, then taps dark mode on and checks both
 * the night mode AppCompat applies app-wide and the value saved in preferences.
 */
package com.renlelio.android.app_settings

import androidx.appcompat.app.AppCompatDelegate
import com.renlelio.android.start.StartPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** App settings from the account tab's settings button; dark mode on recreates the screen at night. */
@RunWith(RobolectricTestRunner::class)
class AppSettingsTest {
    @Test
    fun darkModeFromTheAccountTabsSettings() {
        val home = StartPath.tab(StartPath.home(), "Account")
        StartPath.click(home, "App settings")
        StartPath.next(home, seconds = 2)
        val settings = StartPath.screen(home)
        listOf("Settings", "Dark mode on", "Marketing updates", "App settings app icon").forEach { assertTrue(settings, it in settings) }

        StartPath.click(home, "Dark mode on")
        val shown = StartPath.next(home, seconds = 2)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // Read from the activity that next returned, as turning dark mode on recreates the screen;
        // the stored value is the text On.
        assertEquals("On", shown.getSharedPreferences("app_pref", 0).getString("dark_mode_setting", null))
    }
}
