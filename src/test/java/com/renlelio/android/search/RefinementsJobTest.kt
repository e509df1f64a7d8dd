/*
 * Searches "sofa" and opens Filter and its Brand facet, expecting both brand values; choosing
 * Oakleaf sets the Clear all count to 2 products, and leaving by the up icon must show Filter (1)
 * with only the two matching products.
 */
package com.renlelio.android.search

import com.renlelio.android.start.StartPath
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The product list's filter: a facet value chosen on the refinements screen narrows the list when leaving it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class RefinementsJobTest {
    @Test
    fun aChosenBrandNarrowsTheProductList() {
        val home = SearchSteps.results("sofa")
        StartPath.click(home, "Filter")
        StartPath.next(home, seconds = 3)
        StartPath.click(home, "Brand")
        StartPath.next(home, seconds = 2)
        var screen = StartPath.screen(home)
        listOf("Refine", "Marlow & Reed", "Oakleaf").forEach { assertTrue(screen, it in screen) }

        StartPath.click(home, "Oakleaf")
        StartPath.next(home, seconds = 3)
        screen = StartPath.screen(home)
        // The count changes on the refinements screen itself, before the list is left.
        assertTrue(screen, "Clear all (2 products)" in screen)

        StartPath.click(home, "Navigate up") // the app bar's back icon
        StartPath.next(home, seconds = 3)
        screen = StartPath.screen(home)
        listOf("Filter (1)", "Hartwell Two Seater Sofa", "Linden Armchair").forEach { assertTrue(screen, it in screen) }
        // This absence check is what proves the list narrowed, since the two sofas kept were
        // already in the unfiltered list.
        assertTrue(screen, "Corwen Corner Sofa" !in screen)
    }
}
