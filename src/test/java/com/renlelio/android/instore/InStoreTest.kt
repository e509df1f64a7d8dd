package com.renlelio.android.instore

import androidx.activity.ComponentActivity
import com.renlelio.android.R
import com.renlelio.android.start.StartPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * From the start: the Account tab's "In store mode" (a lower row: a taller window) asks for a shop; its
 * select-store screen lists the stand-in's shops by name, the one tapped is the shop in-store mode shows once back,
 * and a guest's orders card asks for sign-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class InStoreTest {

    @Test
    fun theShopPickedIsTheOneInStoreModeShows() {
        StartPath.online()
        val screen = StartPath.tab(StartPath.home(), "Account")
        StartPath.click(screen, "In store mode")
        StartPath.next(screen, seconds = 3)
        StartPath.click(screen, "Select a shop near you")
        StartPath.next(screen, seconds = 3)
        val shops = StartPath.screen(screen)
        val order = listOf("Bristol Cabot Circus", "Cardiff", "Cheltenham", "London Oxford Street", "Oxford Westgate").map { shops.indexOf(it) }
        assertTrue(shops, order.none { it < 0 } && order == order.sorted())
        StartPath.click(screen, "Cardiff")
        StartPath.next(screen, seconds = 2)
        (screen as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        StartPath.next(screen, seconds = 3)
        val shown = StartPath.screen(screen)
        assertEquals(R.id.inStoreFragment, StartPath.navigation(screen).currentDestination?.id)
        assertTrue(shown, "Change shop\nCardiff" in shown)
        // a guest's orders card asks for sign-in
        StartPath.click(screen, "Your orders")
        StartPath.next(screen, seconds = 2)
        assertEquals(R.id.signInAuth0Fragment, StartPath.navigation(screen).currentDestination?.id)
    }
}
