/*
 * Inflates each tab's navigation graph and checks three things: its start destination, the shared
 * membership card destination and the shared product deep link. The two nested navigators only
 * create plain destinations, so the inflater can resolve "fragment" and "dialog" elements without
 * real hosts. All three navigators must be registered on the provider before any inflate call.
 */
package com.renlelio.android.home

import android.content.Context
import android.net.Uri
import androidx.navigation.NavDestination
import androidx.navigation.NavInflater
import androidx.navigation.NavGraphNavigator
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import androidx.test.core.app.ApplicationProvider
import com.renlelio.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The tab graphs live in res/xml behind R.navigation aliases (Debian's aapt has no res/navigation):
 * each alias must inflate to its graph, and every tab must reach the destinations the activity opens.
 */
@RunWith(RobolectricTestRunner::class)
class NavigationGraphsTest {
    /**
     * The name must match the element tag used in the graph XML, because the inflater looks up
     * navigators by that tag; a missing tag makes inflation throw.
     */
    @Navigator.Name("fragment")
    class Screens : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    @Navigator.Name("dialog")
    class Dialogs : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    @Test
    fun everyTabGraphInflatesWithTheSharedDestinations() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val provider = NavigatorProvider().apply {
            // The graph navigator receives the provider itself, so nested graphs resolve through
            // these same navigators.
            addNavigator(NavGraphNavigator(this))
            addNavigator(Screens())
            addNavigator(Dialogs())
        }
        // Each key is a tab's graph resource, and each value is the destination id that graph must
        // start at.
        val starts = mapOf(
            R.navigation.home_navigation to R.id.homeFragment,
            R.navigation.shop_navigation to R.id.departmentsFragment,
            R.navigation.basket_navigation to R.id.basketFragment,
            R.navigation.wishlist_navigation to R.id.wishListFragment,
            R.navigation.account_navigation to R.id.accountTabHostFragment,
        )
        for ((graphId, startId) in starts) {
            // A fresh inflater is created for each graph, but all of them share the one provider.
            val graph = NavInflater(context, provider).inflate(graphId)
            assertEquals(startId, graph.startDestinationId)
            assertNotNull(graph.findNode(R.id.membershipCardFragment))
            assertTrue(graph.hasDeepLink(Uri.parse("com.android.navjlapp://www.retailer.example/product_initial")))
        }
    }
}
