/*
 * Walks the consent dialog through StartPath: launch, open the preferences, switch Analytics off,
 * save, then follow the splash on to HomeActivity. The stored choices are then read back through
 * the app's Hilt component.
 */
package com.renlelio.android.start

import androidx.test.core.app.ApplicationProvider
import app.di3.AppComponent
import com.renlelio.android.JLApplication
import com.renlelio.android.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start asks for data-privacy consent; "save preferences" shows the choices, a switch turns
 * one off (each starts on), saving stores the choices and the start goes on.
 */
@RunWith(RobolectricTestRunner::class)
class ConsentTest {
    @Test
    fun theChosenConsentIsSavedAndTheStartGoesOn() {
        val splash = StartPath.next(StartPath.launch(), seconds = 3)
        StartPath.click(splash, "Data privacy save preferences")
        // Nothing new starts here, so next returns the same splash after a second and its screen
        // can be read.
        StartPath.next(splash, seconds = 1)
        val choices = StartPath.screen(splash)
        assertTrue(choices, "Analytics" in choices)
        // The label must match whole, with whitespace runs read as one space, so the switch's
        // title and description are given together.
        StartPath.click(splash, "Analytics Tells us how the app is used, so that we can make it better.")
        StartPath.next(splash, seconds = 1)
        StartPath.click(splash, "Data privacy save preferences")
        var screen = splash
        // Each next returns once an activity starts or 5 s pass; three rounds reach home.
        repeat(3) { screen = StartPath.next(screen, seconds = 5) }
        assertEquals(HomeActivity::class.java, screen.javaClass)
        val app = ApplicationProvider.getApplicationContext<JLApplication>()
        val consent = (app.generatedComponent() as AppComponent).dataPrivacyProvider.get().getConsentPreferences()
        assertFalse(consent.analyticsCookiesAccepted)
        // Only Analytics was switched off, so the others keep their default on, and saving set the
        // update time.
        assertTrue(consent.essentialCookiesAccepted && consent.advertisingCookiesAccepted && consent.lastUpdateTimeMillis != null)
    }
}
