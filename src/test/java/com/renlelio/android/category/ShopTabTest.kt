/*
 * Opens the Shop tab from the start and follows its links by the text shown, checking each page's
 * text against the stub server's catalogue and content. Every step is a click followed by three
 * simulated seconds, after which the screen's text dump is searched by substring. Views that text
 * can't reach, the banner and the web view, are found by walking the window's view tree depth
 * first.
 */
package com.renlelio.android.category

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.renlelio.android.R
import com.renlelio.android.order.OrdersJobsTest
import com.renlelio.android.start.StartPath
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * From the start: the Shop tab's departments, a department's categories, the brands A-Z page,
 * the Chanel brand page and its product lists, and Dior's web page, each from the stand-in's catalogue, content
 * and settings (a tall screen, so every row is built).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class ShopTabTest {
    private fun shop(): Activity = StartPath.tab(StartPath.home(), "Shop")

    /**
     * Returns the screen text after the click, so one call both moves on and gives the snapshot to
     * check.
     */
    private fun tap(screen: Activity, label: String): String {
        StartPath.click(screen, label)
        StartPath.next(screen, seconds = 3)
        return StartPath.screen(screen)
    }

    /**
     * Passes the whole screen as the message, so a missing text prints what was shown.
     */
    private fun shows(screen: String, vararg texts: String) = texts.forEach { assertTrue(screen, it in screen) }

    /**
     * Depth first, children in index order: the first visible view of the type wins, and
     * View.NO_ID matches any id; null when none does.
     */
    private fun shown(view: View, type: Class<out View>, id: Int = View.NO_ID): View? = when {
        type.isInstance(view) && (id == View.NO_ID || view.id == id) && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shown(view.getChildAt(it), type, id) }
        else -> null
    }

    @Test
    fun aDepartmentOpensItsCategories() {
        val shop = shop()
        shows(StartPath.screen(shop), "Home & Garden", "Women's Fashion", "Electricals", "Beauty", "Brands A-Z")
        shows(tap(shop, "Women's Fashion"), "Dresses", "Knitwear", "Shoes")
        // a category's row (under its section header) opens its product list
        shows(tap(shop, "Shoes"), "Leather Ankle Boots", "Canvas Trainers")
    }

    @Test
    fun theBrandsPageListsTheCatalogueBrandsByLetter() {
        val shop = shop()
        val brands = tap(shop, "Brands A-Z")
        shows(brands, "Brands", "Anyday", "Brennan", "Chanel", "Marlow & Reed", "Viscar")
        // Within M, Maison comes before Marlow as i sorts before r.
        assertTrue(brands, brands.indexOf("Maison Lune") < brands.indexOf("Marlow & Reed"))
    }

    @Test
    fun theBrandsPageKeepsItsRowSpacingWhenTheShopperComesBack() {
        val shop = shop()
        tap(shop, "Brands A-Z")
        fun row(view: View): View? = when {
            view is TextView && view.text.toString() == "Viscar" && view.isShown -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { row(view.getChildAt(it)) }
            else -> null
        }
        // The row's y in the window; a missing row fails with the screen dump.
        fun top(): Int = IntArray(2).also { (row(shop.window.decorView) ?: error(StartPath.screen(shop))).getLocationInWindow(it) }[1]
        val before = top()
        tap(shop, "Brennan")
        OrdersJobsTest.back(shop)
        StartPath.next(shop, seconds = 3)
        StartPath.screen(shop)
        // The same y after Brennan and back shows the rows above Viscar were laid out with the
        // same spacing.
        assertEquals(before, top())
    }

    @Test
    fun chanelOpensItsBrandPageWithItsCategories() {
        val shop = shop()
        tap(shop, "Brands A-Z")
        val chanel = tap(shop, "Chanel")
        shows(chanel, "Beauty", "Lipstick", "Fragrance")
        // the content's image of the first category heads the list, above the page's title and its category rows
        assertTrue(chanel, chanel.indexOf("Lipstick") < chanel.indexOf("Beauty") && "Lipstick" in chanel.substringAfter("Beauty"))
        shows(tap(shop, "Fragrance"), "Floral Eau de Parfum 35ml", "Citrus Eau de Toilette", "Eau de Parfum 50ml")
    }

    @Test
    fun chanelsBannerOpensTheListOfItsCategory() {
        val shop = shop()
        tap(shop, "Brands A-Z")
        tap(shop, "Chanel")
        val banner = shown(shop.window.decorView, View::class.java, R.id.iv_banner) ?: error(StartPath.screen(shop))
        (banner.parent as View).performClick()
        StartPath.next(shop, seconds = 3)
        shows(StartPath.screen(shop), "Satin Lipstick Rouge", "Matte Lip Colour", "Tinted Lip Balm")
    }

    @Test
    fun diorOpensItsWebPageFromTheSettings() {
        val shop = shop()
        tap(shop, "Brands A-Z")
        tap(shop, "Dior")
        val web = shown(shop.window.decorView, WebView::class.java) as WebView? ?: error(StartPath.screen(shop))
        // Robolectric's web view renders nothing, so the URL it was asked to load is read from its
        // shadow and fetched directly below.
        val url = shadowOf(web).lastLoadedUrl
        assertTrue(url, url.startsWith(StubServer.baseUrl() + "brand/dior"))
        // A real HTTP call to the stub server; the page must name Dior in its heading.
        val page = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.string()
        assertTrue(page, "<h1>Dior</h1>" in page)
    }
}
