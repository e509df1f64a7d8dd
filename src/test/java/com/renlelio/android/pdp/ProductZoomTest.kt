package com.renlelio.android.pdp

import android.net.Uri
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.renlelio.android.R
import com.renlelio.android.start.StartPath
import com.renlelio.android.zoom_screen.ZoomActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A tap on the product page's image opens it full screen in the zoom dialog (its pager and Close),
 * and Close goes back to the page.
 */
@RunWith(RobolectricTestRunner::class)
class ProductZoomTest {

    @Test
    fun theImageOpensFullScreenAndCloseReturns() {
        val page = StartPath.next(StartPath.home(Uri.parse("https://www.shop.example/oakleaf/navy/p1001")), seconds = 3)
        val image = "[button] Product image"
        StartPath.click(page, "Product image")
        var screen = StartPath.screen(StartPath.next(page, seconds = 2))
        assertEquals(screen, 2, screen.lines().count { it == image })
        assertEquals(screen, 1, screen.lines().count { it == "[button] Close" })
        StartPath.click(page, "Close")
        screen = StartPath.screen(StartPath.next(page, seconds = 2))
        assertEquals(screen, 1, screen.lines().count { it == image })
        assertEquals(screen, 0, screen.lines().count { it == "[button] Close" })
    }

    /** A review's photo (the reviews of that page) opens the zoom screen on its images; its Close ends it. */
    @Test
    @Config(qualifiers = "h3000dp")
    fun aReviewPhotoOpensTheZoomScreen() {
        val page = StartPath.next(StartPath.home(Uri.parse("https://www.shop.example/oakleaf/navy/p1001")), seconds = 3)
        StartPath.click(page, "Reviews (7) Open Reviews (7) Rated 3.9 out of 5 from 7 reviews")
        StartPath.next(page, seconds = 3).findViewById<View>(R.id.review_item_image).performClick()
        val zoom = StartPath.next(page, seconds = 3)
        assertTrue(zoom.javaClass.name, zoom is ZoomActivity)
        assertEquals(1, zoom.findViewById<ViewPager2>(R.id.pager).adapter?.itemCount)
        StartPath.click(zoom, "Close")
        assertTrue(zoom.isFinishing)
    }
}
