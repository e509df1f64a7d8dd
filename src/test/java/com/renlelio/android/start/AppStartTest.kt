package com.renlelio.android.start

import com.renlelio.android.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start: the launcher asks for data-privacy consent, then opens home with its content from the backend. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun launcherAsksConsentThenOpensHome() {
        val splash = StartPath.next(StartPath.launch(), seconds = 3)
        assertTrue(StartPath.screen(splash), "Data privacy accept all" in StartPath.screen(splash))
        StartPath.click(splash, "Data privacy accept all")
        var screen = splash
        // the splash recreates itself, loads the remote settings, then starts home, which loads its content
        repeat(3) { screen = StartPath.next(screen, seconds = 5) }
        assertEquals(HomeActivity::class.java, screen.javaClass)
        assertTrue(StartPath.screen(screen), "Shop by department" in StartPath.screen(screen))
    }
}
