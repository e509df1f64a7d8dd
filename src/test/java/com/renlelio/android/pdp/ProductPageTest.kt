package com.renlelio.android.pdp

import android.content.Intent
import androidx.activity.ComponentActivity
import android.net.Uri
import android.os.Looper
import com.renlelio.android.R
import com.renlelio.android.search.SearchSteps
import com.renlelio.android.start.StartPath
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A product link the system hands the app (https://…/p<id>) opens the splash, which after the start hands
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

    /** The app bar's Share hands the share sheet the product's address on the site (its canonical path). */
    @Test
    fun shareSendsTheProductsWebAddress() {
        val page = StartPath.next(StartPath.home(Uri.parse("https://www.shop.example/oakleaf/navy/p1001")), seconds = 3)
        StartPath.click(page, "Share")
        shadowOf(Looper.getMainLooper()).idle()
        val chooser = shadowOf(page.application).nextStartedActivity
        val shared = chooser?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.getStringExtra(Intent.EXTRA_TEXT).orEmpty()
        assertTrue(shared, shared.endsWith("/oakleaf/navy/p1001?s_share=jlappdroid"))
    }

    /**
     * Its recommendations (v3/recommendations for the shown sku: the category's others, best rated first) open their page;
     * below them its social proof (v1/social-proof/product/{id}: the stand-in's last 3 in stock).
     */
    @Test
    @Config(qualifiers = "h3000dp")
    fun aRecommendedProductOpensItsPage() {
        val page = StartPath.next(StartPath.home(Uri.parse("https://www.shop.example/oakleaf/navy/p1001")), seconds = 3)
        var screen = StartPath.screen(page)
        assertTrue(screen, "You may also like" in screen && "Only 3 left" in screen)
        StartPath.clickTag(page, "recommended_product_container_Corwen Corner Sofa")
        screen = StartPath.screen(StartPath.next(page, seconds = 3))
        assertTrue(screen, "Rated 4.7 out of 5 from 21 reviews" in screen)
    }

    /**
     * A product list's card (a search's results) opens the product page; the product viewed is kept (Room) and listed in the
     * home page's Recently viewed card (the one the homepage sends) when the shopper goes back there.
     */
    @Test
    @Config(qualifiers = "h3000dp")
    fun aProductOpenedFromAListIsListedInRecentlyViewedAtHome() {
        val home = SearchSteps.results("sofa")
        StartPath.click(home, "Hartwell Two Seater Sofa")
        var screen = StartPath.screen(StartPath.next(home, seconds = 3))
        assertTrue(screen, "Rated 3.9 out of 5 from 7 reviews" in screen)
        repeat(3) { // back: the list, the search, home
            if (StartPath.navigation(home).currentDestination?.id != R.id.homeFragment) {
                (home as ComponentActivity).onBackPressedDispatcher.onBackPressed()
                StartPath.next(home, seconds = 2)
            }
        }
        screen = StartPath.screen(home)
        assertTrue(screen, "Recently viewed" in screen && "Hartwell Two Seater Sofa" in screen.substringAfter("Recently viewed"))
    }
}
