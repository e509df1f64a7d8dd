/*
 * Checks that an add from the start reaches the stub server's basket and the bottom bar's badge,
 * and separately checks how the analytics price parser turns shop price text into a number.
 */
package com.renlelio.android.basket

import app.analytics.helpers.QuantityFormatter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renlelio.android.R
import com.renlelio.android.basket.BasketSteps.add
import com.renlelio.android.basket.BasketSteps.basket
import com.renlelio.android.start.StartPath
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** From the start: an add puts the product in the stand-in's basket and the Basket tab's badge counts it. */
@RunWith(RobolectricTestRunner::class)
class AddToBasketJobTest {
    @Test
    fun addingAProductPutsItInTheBasketAndOnTheBasketTabBadge() {
        val home = StartPath.home()
        add(home, "5004", 2)
        assertEquals(mapOf("5004" to 2), basket())
        val bar = home.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
        // The badge shows units, not lines: one SKU at quantity 2 gives 2.
        assertEquals(2, bar.getBadge(R.id.basket)?.number)
    }

    @Test
    fun wholePoundAndPerMetrePricesAreTrackedInPounds() {
        // Exact matches (delta 0.0): with a was/now text the last price, 12.5, is taken, and a
        // trailing per metre is ignored.
        assertEquals(15.0, QuantityFormatter.PriceParser.parsePrice("£15"), 0.0)
        assertEquals(12.5, QuantityFormatter.PriceParser.parsePrice("Was £15, Now £12.50"), 0.0)
        assertEquals(12.5, QuantityFormatter.PriceParser.parsePrice("Was £15, Now £12.50 per metre"), 0.0)
    }
}
