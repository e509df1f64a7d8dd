package com.renlelio.android.pdp

import com.renlelio.android.R
import com.renlelio.android.start.StartPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A photo of the home page's customer photo strip opens its post, with the stand-in's caption and publisher;
 * another photo under the post opens that one's post, whose "See all photos" opens the gallery. The tiles' semantics
 * keep only their label (clearAndSetSemantics), so a touch taps them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h3000dp")
class CustomerPhotosTest {
    @Test
    fun aPhotoOfTheHomeStripOpensItsPost() {
        val home = StartPath.home()
        StartPath.click(StartPath.next(home, seconds = 3), "Not now")
        StartPath.next(home, seconds = 1)
        StartPath.click(home, "1 photo by @customer1001, 1 product tagged")
        val screen = StartPath.screen(StartPath.next(home, seconds = 3))
        assertTrue(screen, "My new Hartwell Two Seater Sofa" in screen)
        assertTrue(screen, "@@customer1001" in screen)
        StartPath.click(home, "1 photo by @customer1002, 1 product tagged")
        val next = StartPath.screen(StartPath.next(home, seconds = 3))
        assertTrue(next, "My new Linden Armchair" in next)
        StartPath.click(home, "See all photos")
        val gallery = StartPath.screen(StartPath.next(home, seconds = 3))
        assertTrue(gallery, "As seen at home" in gallery)
    }

    /**
     * The strip's "See all photos" opens the gallery, led by its header (the stand-in's description title); a photo
     * there (the first pair's second: the armchair's) opens its post, whose tagged product opens its product page.
     */
    @Test
    fun aGalleryPhotosPostOpensItsProduct() {
        val home = StartPath.home()
        StartPath.click(StartPath.next(home, seconds = 3), "Not now")
        StartPath.click(StartPath.next(home, seconds = 1), "See all photos")
        val gallery = StartPath.screen(StartPath.next(home, seconds = 3))
        // the photo tiles are buttons with no text of their own
        assertTrue(gallery, "As seen at home" in gallery && "[button] \n" !in gallery.substringBefore("As seen at home"))
        StartPath.clickTag(home, "gallery_double_item_right")
        val post = StartPath.screen(StartPath.next(home, seconds = 3))
        assertTrue(post, "My new Linden Armchair" in post)
        StartPath.clickTag(home, "recommended_product_container_Linden Armchair")
        val page = StartPath.screen(StartPath.next(home, seconds = 3))
        assertEquals(R.id.productPageFragment, StartPath.navigation(home).currentDestination?.id)
        assertTrue(page, "Linden Armchair" in page && "Add to basket" in page)
    }

    /**
     * A gallery photo's post whose answer gives no videos list (an image post) shows its photo in the post's carousel,
     * which the carousel's label names (one of one, by its publisher), not the label of an empty carousel.
     */
    @Test
    fun aGalleryImagePostWithNoVideosShowsItsPhoto() {
        val home = StartPath.home()
        StartPath.click(StartPath.next(home, seconds = 3), "Not now")
        StartPath.click(StartPath.next(home, seconds = 1), "See all photos")
        StartPath.next(home, seconds = 3)
        StartPath.clickTag(home, "gallery_double_item_right")
        val post = StartPath.screen(StartPath.next(home, seconds = 3))
        assertTrue(post, "My new Linden Armchair" in post)
        assertTrue(post, "one of one IMAGE by @customer1002" in post && "Media carousel item content description" !in post)
    }
}
