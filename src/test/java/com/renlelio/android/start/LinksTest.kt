package com.renlelio.android.start

import android.app.Activity
import android.net.Uri
import androidx.core.content.pm.ShortcutManagerCompat
import app.deeplink.DeepLinkResolver
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renlelio.android.R
import com.renlelio.android.core.models.enums.BottomNavTabType
import com.renlelio.android.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Jobs 71 and 73: links the system hands the app open the splash (the manifest's filters), which after
 * the start hands them to home, where the app's routes open their screen or tab; the start publishes the
 * launcher shortcuts, each a home_redirection link to its tab.
 */
@RunWith(RobolectricTestRunner::class)
class LinksTest {

    /** The start from [link], consent accepted, followed until the app settles. */
    private fun open(link: Uri): Activity {
        val splash = StartPath.next(StartPath.open(link), seconds = 3)
        StartPath.click(splash, "Data privacy accept all")
        var screen = splash
        repeat(3) { screen = StartPath.next(screen, seconds = 5) }
        return screen
    }

    @Test
    fun theStartPublishesTheShortcutsAndTheBasketOneOpensTheBasketTab() {
        val basket = DeepLinkResolver.buildHomeRedirectUri(BottomNavTabType.BASKET)
        val home = open(Uri.parse(basket))
        val shortcuts = ShortcutManagerCompat.getDynamicShortcuts(home)
        assertEquals(4, shortcuts.size)
        assertTrue(shortcuts.any { it.intent.data.toString() == basket })
        assertEquals(HomeActivity::class.java, home.javaClass)
        val bar = home.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
        assertEquals("Basket", bar.menu.findItem(bar.selectedItemId).title.toString())
    }
}
