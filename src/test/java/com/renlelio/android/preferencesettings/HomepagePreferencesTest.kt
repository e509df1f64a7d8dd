package com.renlelio.android.preferencesettings

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.renlelio.android.start.StartPath
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * On a later start (the push prompt belongs to the first ones), a shopper whom the stand-in's
 * experiment settings put in the B group gets the homepage preference sheet over home; personalise, then done, close it.
 */
@RunWith(RobolectricTestRunner::class)
class HomepagePreferencesTest {
    @Test
    fun theBGroupGetsThePreferenceSheetAndItsStepsCloseIt() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        app.getSharedPreferences("app_pref", 0).edit().putInt("number_of_app_launches", 2).commit()
        val home = StartPath.home()
        StartPath.next(home, seconds = 2)
        val sheet = StartPath.screen(home)
        assertTrue(sheet, "Pn preference title" in sheet)
        StartPath.click(home, "Pn preference personalise button text")
        StartPath.next(home, seconds = 1)
        val complete = StartPath.screen(home)
        assertTrue(complete, "Pn error title" in complete)
        StartPath.click(home, "Pn error primary button text")
        StartPath.next(home, seconds = 1)
        val after = StartPath.screen(home)
        assertFalse(after, "Pn error title" in after)
        assertTrue(app.getSharedPreferences("app_pref", 0).getBoolean("has_shown_homepage_preference_settings", false))
    }
}
