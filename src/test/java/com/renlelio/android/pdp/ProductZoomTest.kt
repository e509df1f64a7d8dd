package com.renlelio.android.pdp

import android.net.Uri
import com.renlelio.android.start.StartPath
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 12: a tap on the product page's image opens it full screen in the zoom dialog (its pager and Close),
 * and Close goes back to the page.
 */
@RunWith(RobolectricTestRunner::class)
class ProductZoomTest {

    @Test
    fun theImageOpensFullScreenAndCloseReturns() {
        val page = StartPath.next(StartPath.home(Uri.parse("https://www.shop.example/oakleaf/navy/p1001")), seconds = 3)
        val image = "[button] Media carousel item image description"
        StartPath.click(page, "Media carousel item image description")
        var screen = StartPath.screen(StartPath.next(page, seconds = 2))
        assertEquals(screen, 2, screen.lines().count { it == image })
        assertEquals(screen, 1, screen.lines().count { it == "[button] Close" })
        StartPath.click(page, "Close")
        screen = StartPath.screen(StartPath.next(page, seconds = 2))
        assertEquals(screen, 1, screen.lines().count { it == image })
        assertEquals(screen, 0, screen.lines().count { it == "[button] Close" })
    }
}
