package com.renlelio.android.start

import android.app.Activity
import android.net.Uri
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.NavHostFragment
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
 * launcher shortcuts, each a home_redirection link to its tab. A brand page link opens the product list of the
 * brand's facet.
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

    /** The back stack of the tab home shows, the screen on top last. */
    private fun shown(home: Activity): List<NavBackStackEntry> {
        fun hosts(fm: FragmentManager): List<NavHostFragment> =
            fm.fragments.filter { it.isVisible }.flatMap { listOfNotNull(it as? NavHostFragment) + hosts(it.childFragmentManager) }
        return hosts((home as FragmentActivity).supportFragmentManager).first().navController.currentBackStack.value
    }

    @Test
    fun aBrandLinkOpensTheProductListOfItsFacet() {
        val home = open(Uri.parse("https://www.shop.example/brand/oakleaf"))
        val list = shown(home).last()
        assertEquals(R.id.PLPFragment, list.destination.id)
        assertEquals("/brand/oakleaf", list.arguments?.getString("deeplink_facetId"))
        assertEquals(202, list.arguments?.getInt("analytics_type"))
    }
}
