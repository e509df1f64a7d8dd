package com.renlelio.android.pdp

import android.net.Uri
import com.renlelio.android.start.StartPath
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 10: a product link the system hands the app (https://…/p<id>) opens the splash, which after the start hands
 * it to home; home's route opens the product page with the stand-in's product (title, rating, price).
 */
@RunWith(RobolectricTestRunner::class)
class ProductPageTest {

    @Test
    fun aProductLinkOpensItsProductPage() {
        val home = StartPath.home(Uri.parse("https://www.shop.example/oakleaf/navy/p1001"))
        val screen = StartPath.screen(StartPath.next(home, seconds = 3))
        for (shown in listOf("Hartwell Two Seater Sofa", "Rated 3.9 out of 5 from 7 reviews", "£649.00, Was £799.00")) {
            assertTrue("$shown in\n$screen", shown in screen)
        }
    }
}
