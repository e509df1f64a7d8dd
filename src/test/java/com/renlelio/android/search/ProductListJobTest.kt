package com.renlelio.android.search

import com.renlelio.android.start.StartPath
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 8: a search's product list, its cards from the stand-in, re-sorted through the sort menu. */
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
}
