package com.renlelio.android.instore

import android.net.Uri
import com.renlelio.android.start.StartPath
import com.renlelio.android.store.StoreFinderJobsTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 62 from the start: a product page's "check stock in store" (its lower rows: a taller window) asks for the
 * location; refused, the check lists the shops round the default location that hold the product, from the
 * stand-in's stock (the sofa: 3 at Bristol, 2 at Cheltenham, 1 at Oxford, none in London or Cardiff).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class CheckStockJobTest {

    @Test
    fun theStockCheckListsTheShopsThatHoldTheProduct() {
        val screen = StartPath.next(StartPath.home(Uri.parse("https://www.shop.example/oakleaf/navy/p1001")), seconds = 3)
        StartPath.click(screen, "Check store stock hint")
        StartPath.next(screen, seconds = 2)
        StoreFinderJobsTest.refuseLocation(screen)
        val shops = StartPath.screen(screen)
        assertTrue(shops, listOf("Hartwell Two Seater Sofa", "Bristol Cabot Circus", "Cheltenham", "Oxford Westgate").all { it in shops })
        assertTrue(shops, "London Oxford Street" !in shops && "Cardiff" !in shops)
    }
}
