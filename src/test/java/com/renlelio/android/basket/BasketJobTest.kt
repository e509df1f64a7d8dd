/*
 * Fills the stub server's basket with two SKUs through BasketSteps, then drives the Basket tab's
 * quantity buttons and checks each change both in the server's basket and in the screen's text.
 */
package com.renlelio.android.basket

import com.renlelio.android.basket.BasketSteps.add
import com.renlelio.android.basket.BasketSteps.basket
import com.renlelio.android.start.StartPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** From the start: the Basket tab shows the stand-in's basket and changes and removes its items there. */
@RunWith(RobolectricTestRunner::class)
class BasketJobTest {
    @Test
    fun theBasketTabShowsTheBasketAndChangesAndRemovesItsItems() {
        val home = StartPath.home()
        add(home, "5004", 1)
        add(home, "5006", 1)
        StartPath.tab(home, "Basket")
        var screen = StartPath.screen(home)
        assertTrue(screen, "Egyptian Cotton Duvet Cover" in screen && "£85.00" in screen)
        // The first Increase quantity control belongs to 5004, the duvet cover line, which goes
        // from 1 to 2.
        StartPath.click(home, "Increase quantity")
        StartPath.next(home, seconds = 2)
        assertEquals(mapOf("5004" to 2, "5006" to 1), basket())
        screen = StartPath.screen(home)
        assertTrue(screen, "£120.00" in screen && "£145.00" in screen)
        // down to none asks first, then removes the line
        repeat(2) {
            StartPath.click(home, "Decrease quantity")
            StartPath.next(home, seconds = 2)
        }
        StartPath.click(home, "Remove item")
        StartPath.next(home, seconds = 2)
        assertEquals(mapOf("5006" to 1), basket())
        screen = StartPath.screen(home)
        assertTrue(screen, "Waffle Throw Blanket" in screen && "Egyptian Cotton Duvet Cover" !in screen)
    }
}
