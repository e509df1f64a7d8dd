/*
 * Searches "trainers", taps Add to basket, and expects the size picker to list sizes 6, 7 and 8,
 * £40.00 and Close; picking 7 and adding it must show Trainers (1) and leave the basket with one
 * of 5215.
 */
package com.renlelio.android.search

import com.renlelio.android.basket.BasketSteps
import com.renlelio.android.start.StartPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The quick add of a product that comes in sizes opens the picker; the size picked goes into the basket. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class MultiSkuPickerJobTest {
    @Test
    fun theSizePickedInTheQuickAddGoesIntoTheBasket() {
        val home = SearchSteps.results("trainers")
        StartPath.click(home, "Add to basket")
        StartPath.next(home, seconds = 3)
        var screen = StartPath.screen(home)
        // Wrapping each text in newlines means it must fill a whole line of the screen text, so
        // "6" cannot match inside another line such as a price.
        listOf("6", "7", "8", "£40.00", "[button] Close").forEach { assertTrue(screen, "\n$it\n" in screen) }

        StartPath.click(home, "7")
        StartPath.next(home, seconds = 2)
        StartPath.click(home, "Add to basket")
        StartPath.next(home, seconds = 3)
        screen = StartPath.screen(home)
        assertTrue(screen, "Trainers (1)" in screen)
        assertEquals(mapOf("5215" to 1), BasketSteps.basket())
    }
}
