package com.renlelio.android.start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.test.core.app.ApplicationProvider
import app.bridge.DispatchHandler
import app.di3.AppComponent
import com.salesforce.marketingcloud.notifications.NotificationMessage
import dagger.hilt.internal.GeneratedComponentManagerHolder
import org.robolectric.Shadows.shadowOf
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
 * Links the system hands the app open the splash (the manifest's filters), which after
 * the start hands them to home, where the app's routes open their screen or tab; the start publishes the
 * launcher shortcuts, each a home_redirection link to its tab. A search link opens the search with its term,
 * which lists the stand-in's matches; a brand page link opens the product list of the brand's facet. A marketing push's notification, tapped, opens the screen its content names
 * (the basket tab, a product page, the app settings, a search, a product's review sheet).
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

    @Test
    fun aSearchLinkOpensTheSearchWithItsTerm() {
        val home = open(Uri.parse("https://www.shop.example/search?search-term=sofa"))
        val search = StartPath.navigation(home).currentBackStack.value.last { it.destination.id == R.id.searchFragment }
        assertEquals("sofa", search.arguments?.getString("searchTerm"))
        val results = StartPath.screen(home)
        // the list is titled by the term, as a typed search's is
        assertTrue(results, "Sofa (3)" in results && "Plp results count 3" in results && "Hartwell Two Seater Sofa" in results)
    }

    @Test
    fun aSearchLinkKeepsTheWholeTermOfAnAmpersand() {
        val home = open(Uri.parse("https://www.shop.example/search?search-term=tables%20%26%20chairs"))
        val search = StartPath.navigation(home).currentBackStack.value.last { it.destination.id == R.id.searchFragment }
        assertEquals("tables & chairs", search.arguments?.getString("searchTerm"))
    }

    @Test
    fun aBrandLinkOpensTheProductListOfItsFacet() {
        val home = open(Uri.parse("https://www.shop.example/brand/oakleaf"))
        val list = StartPath.navigation(home).currentBackStackEntry!!
        assertEquals(R.id.PLPFragment, list.destination.id)
        assertEquals("/brand/oakleaf", list.arguments?.getString("deeplink_facetId"))
        assertEquals(202, list.arguments?.getInt("analytics_type"))
    }

    /** The intent a tap on the notification of a push with [payload] starts, from the builder the notifier hands the push SDK. */
    private fun tap(payload: Map<String, String>): Intent {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val notifier = ((app as GeneratedComponentManagerHolder).generatedComponent() as AppComponent).salesforceProvider.get()
        // the test's own message stands in for a push
        val push = NotificationMessage("Renlelio", "News from the shop", payload)
        return shadowOf(DispatchHandler(notifier, 5).setupNotificationBuilder(app, push).build().contentIntent).savedIntent
    }

    @Test
    fun aTappedBasketPushOpensTheBasketTab() {
        val tap = tap(mapOf("contentType" to "basket", "campaignId" to "spring_7"))
        assertEquals("spring_7", tap.getStringExtra("campaignId"))
        val home = open(tap.data!!)
        assertEquals(HomeActivity::class.java, home.javaClass)
        val bar = home.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
        assertEquals("Basket", bar.menu.findItem(bar.selectedItemId).title.toString())
    }

    @Test
    fun aTappedProductPushOpensItsProductPage() {
        val tap = tap(mapOf("contentType" to "product", "contentValue" to "1001"))
        val screen = StartPath.screen(StartPath.next(open(tap.data!!), seconds = 3))
        assertTrue(screen, "Hartwell Two Seater Sofa" in screen)
    }

    @Test
    fun aTappedSettingsPushOpensTheAppSettingsOnTheAccountTab() {
        val home = StartPath.next(open(tap(mapOf("contentType" to "settings")).data!!), seconds = 2)
        val bar = home.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
        assertEquals("Account", bar.menu.findItem(bar.selectedItemId).title.toString())
        assertEquals(R.id.appSettingsFragment, StartPath.navigation(home).currentDestination?.id)
    }

    @Test
    fun aTappedReviewsPushOpensTheReviewSheetOfItsProduct() {
        val home = StartPath.next(open(tap(mapOf("contentType" to "reviews", "contentValue" to "1001")).data!!), seconds = 3)
        val screen = StartPath.screen(home)
        assertTrue(screen, "[button] Accessibility add rating hint 4" in screen)
    }

    @Test
    fun aTappedSearchPushOpensTheSearchWithItsTerm() {
        val home = open(tap(mapOf("contentType" to "search", "contentValue" to "trainers")).data!!)
        val results = StartPath.screen(home)
        assertTrue(results, "Canvas Trainers" in results)
    }
}
