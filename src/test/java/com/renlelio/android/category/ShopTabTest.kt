package com.renlelio.android.category

import android.app.Activity
import com.renlelio.android.start.StartPath
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Jobs 4, 5 and 6 from the start: the Shop tab's departments, a department's categories, the brands A-Z page
 * and the Chanel brand page, each from the stand-in's catalogue (a tall screen, so every row is built).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class ShopTabTest {
    private fun shop(): Activity = StartPath.tab(StartPath.home(), "Shop")

    private fun tap(screen: Activity, label: String): String {
        StartPath.click(screen, label)
        StartPath.next(screen, seconds = 3)
        return StartPath.screen(screen)
    }

    private fun shows(screen: String, vararg texts: String) = texts.forEach { assertTrue(screen, it in screen) }

    @Test
    fun aDepartmentOpensItsCategories() {
        val shop = shop()
        shows(StartPath.screen(shop), "Home & Garden", "Women's Fashion", "Electricals", "Beauty", "Brands A-Z")
        shows(tap(shop, "Women's Fashion"), "Dresses", "Knitwear", "Shoes")
    }

    @Test
    fun theBrandsPageListsTheCatalogueBrandsByLetter() {
        val shop = shop()
        val brands = tap(shop, "Brands A-Z")
        shows(brands, "Brands", "Anyday", "Brennan", "Chanel", "Marlow & Reed", "Viscar")
        assertTrue(brands, brands.indexOf("Maison Lune") < brands.indexOf("Marlow & Reed"))
    }

    @Test
    fun chanelOpensItsBrandPageWithItsCategories() {
        val shop = shop()
        tap(shop, "Brands A-Z")
        shows(tap(shop, "Chanel"), "Beauty", "Lipstick", "Fragrance")
    }
}
