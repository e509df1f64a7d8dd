/*
 * Builds one tall bitmap from successive screenshots by copying a horizontal strip of each new
 * screenshot below what was stitched so far. Each call returns a new composite, so callers must
 * feed the result back in as currentBitmap. appendForContext chooses which strip of the screenshot
 * to copy from the scroll state passed as context.
 */
package com.solraren.android.sdk

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import kotlin.math.max

/**
 * Allows stitching Bitmaps together into a single large Bitmap.
 */
internal class ScreenshotStitcher {

    /**
     * Example: a 1080x500 current bitmap plus rect (0,200)-(1080,600) gives a 1080x900 composite,
     * with the strip drawn at rows 500 to 900.
     */
    fun appendBitmap(currentBitmap: Bitmap?, appendBitmap: Bitmap, rect: Rect): Bitmap? {
        // An empty or inverted rect adds nothing, so the previous bitmap (possibly null) is
        // returned unchanged.
        if (rect.width() <= 0 || rect.height() <= 0) {
            return currentBitmap
        }

        val width = currentBitmap?.width ?: 0
        val height = currentBitmap?.height ?: 0
        // On the first call there is no current bitmap, so the composite takes its config from the
        // screenshot.
        val config = currentBitmap?.config ?: appendBitmap.config
        val composite = Bitmap.createBitmap(max(width, rect.width()), height + rect.height(), config)

        val canvas = Canvas(composite)
        currentBitmap?.let { canvas.drawBitmap(it, 0f, 0f, null) }
        // A copy of the rect moved to the left edge at the current height, so the source strip
        // lands directly under the existing content.
        val targetRect = Rect(rect).apply {
            offsetTo(0, height)
        }
        canvas.drawBitmap(appendBitmap, rect, targetRect, null)
        return composite
    }

    fun appendForContext(currentBitmap: Bitmap?, screenshot: Bitmap, context: Any): Bitmap? {
        // Any context that is not a ScrollPosition makes this cast throw ClassCastException.
        val scrollPosition = context as ScrollPosition
        return when (scrollPosition) {
            is ScrollPosition.Top -> {
                appendBitmap(
                    currentBitmap,
                    screenshot,
                    Rect(0, 0, screenshot.width, scrollPosition.scrollContainerRect.top)
                )
            }

            is ScrollPosition.Item -> {
                val thirdQuadrant = scrollPosition.itemRect
                appendBitmap(
                    currentBitmap,
                    screenshot,
                    Rect(0, thirdQuadrant.top, screenshot.width, thirdQuadrant.bottom)
                )
            }

            is ScrollPosition.Bottom -> {
                appendBitmap(
                    currentBitmap,
                    screenshot,
                    Rect(
                        0,
                        scrollPosition.scrollContainerRect.bottom,
                        screenshot.width,
                        screenshot.height
                    )
                )
            }
        }
    }
}
