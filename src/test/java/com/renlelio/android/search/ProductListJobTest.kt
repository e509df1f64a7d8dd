package com.renlelio.android.search

import android.app.Application
import android.net.Uri
import androidx.recyclerview.widget.GridLayoutManager
import androidx.test.core.app.ApplicationProvider
import app.di3.AppComponent
import dagger.hilt.internal.GeneratedComponentManager
import androidx.recyclerview.widget.RecyclerView
import com.renlelio.android.R
import com.renlelio.android.start.StartPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A search's product list, its cards from the stand-in, re-sorted through the sort menu, its next page, its layout toggle. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class ProductListJobTest {
    @Test
    fun theProductListShowsTheResultsAndSortsThemByPrice() {
        val home = SearchSteps.results("sofa")
        var screen = StartPath.screen(home)
        listOf("Sofa (3)", "Plp results count 3", "£799.00, £649.00", "£329.00").forEach { assertTrue(screen, it in screen) }
        assertTrue(screen, screen.indexOf("Hartwell Two Seater Sofa") < screen.indexOf("Corwen Corner Sofa"))

        StartPath.click(home, "Sort")
        StartPath.next(home, seconds = 2)
        StartPath.click(home, "Plp sorting menu item price up") // the highest price first
        StartPath.next(home, seconds = 3)
        screen = StartPath.screen(home)
        val order = listOf("Corwen Corner Sofa", "Hartwell Two Seater Sofa", "Linden Armchair").map { screen.indexOf(it) }
        assertTrue(screen, order.all { it >= 0 } && order == order.sorted())
    }

    /**
     * The stand-in's settings put shoppers in the single/grid view experiment's A group; this device is put in its B group
     * (the app's own overrides of a test group): the list's header offers the toggle. The shopper has seen its tip before
     * (a Compose popup, whose position polling Robolectric's looper never lets settle).
     */
    @Test
    fun theLayoutToggleSwitchesTheListToOneProductARowAndBack() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        app.getSharedPreferences("account_pref", 0).edit().putBoolean("filter_reward_tooltip_seen", true).commit()
        val home = StartPath.home()
        ((app as GeneratedComponentManager<*>).generatedComponent() as AppComponent).experimentationManagerProvider.get()
            .localExperimentOverrides.setOverride("exp-plp-single-grid-view", "B")
        SearchSteps.search(home, "sofa")
        val list = home.findViewById<RecyclerView>(R.id.products_list)
        assertTrue(list.layoutManager is GridLayoutManager)
        fun toggle(view: Int) = StartPath.click(home, home.getString(view) + home.getString(R.string.txt_store_details_tap_to_toggle_store_selection))
        toggle(R.string.txt_store_details_list_view)
        StartPath.next(home, seconds = 2)
        assertFalse(list.layoutManager is GridLayoutManager) // one product a row
        val screen = StartPath.screen(home)
        assertTrue(screen, home.getString(R.string.txt_store_details_list_view) + home.getString(R.string.txt_store_details_store_selected) in screen)

        toggle(R.string.txt_store_details_grid_view)
        StartPath.next(home, seconds = 2)
        assertTrue(list.layoutManager is GridLayoutManager)
    }

    /** A search the stand-in matches in all 29 products fills more than one page of 24: scrolling down loads the next. */
    @Test
    fun scrollingToTheEndOfTheListLoadsItsNextPage() {
        val home = SearchSteps.results("e")
        var screen = StartPath.screen(home)
        assertTrue(screen, "Plp results count 29" in screen)
        val list = home.findViewById<RecyclerView>(R.id.products_list)
        assertFalse(screen, "Floral Eau de Parfum 35ml" in screen)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        StartPath.next(home, seconds = 3)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        StartPath.next(home, seconds = 2)
        screen = StartPath.screen(home)
        assertTrue(screen, "Floral Eau de Parfum 35ml" in screen) // the 29th product, on page 2
    }

    /**
     * The new product list (plp_new) is the DROID-13002 flag's experiment group; the stand-in's settings roll it out to no
     * one (threshold 0). The app's own A/B link puts this device in its group; a search then opens the new list.
     */
    @Test
    fun theNewListsLinkPutsTheDeviceInItsGroupAndASearchOpensIt() {
        val home = StartPath.home(Uri.parse("https://www.shop.example/abtest?abflagkey=DROID-13002-New-PLP&abflagvalue=0"))
        SearchSteps.search(home, "sofa")
        assertEquals(R.id.plpFragment, StartPath.navigation(home).currentDestination?.id)
        val screen = StartPath.screen(home)
        listOf("Hartwell Two Seater Sofa", "Corwen Corner Sofa").forEach { assertTrue(screen, it in screen) }
    }
}
