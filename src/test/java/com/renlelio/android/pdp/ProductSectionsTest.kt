package com.renlelio.android.pdp

import android.net.Uri
import com.renlelio.android.start.StartPath
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A section row of the product page (below the fold: a taller screen) opens that section's page with what
 * the stand-in writes for the product (v3/products/{id}/specifications).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class ProductSectionsTest {

    @Test
    fun theSpecificationsRowOpensTheProductsSpecifications() {
        val page = StartPath.next(StartPath.home(Uri.parse("https://www.shop.example/oakleaf/navy/p1001")), seconds = 3)
        StartPath.click(page, "Specifications Open Specifications")
        val screen = StartPath.screen(StartPath.next(page, seconds = 3))
        val lines = screen.lines().map { it.removePrefix("[button] ") }
        for (shown in listOf("Brand", "Oakleaf", "Colour", "Navy", "Product code", "1001")) {
            assertTrue("$shown in\n$screen", shown in lines)
        }
        assertTrue(screen, "Add to basket" !in screen)
    }
}
