/*
 * Adjusts one serialized view node against the screen height. Nodes starting below the screen lose
 * their bitmap. Nodes crossing the bottom edge get a shortened height and a fresh bitmap cut from
 * the full screenshot. Nodes fully on screen are left untouched. The node's json is changed in
 * place.
 */
package com.solraren.android.sdk

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.util.Base64
import java.io.ByteArrayOutputStream

/** Drops or crops the bitmap of a view that reaches past the given screen height. */
internal class ScreenshotCropper(
    private val screenHeight: Int,
    private val bitmapFactory: ScreenshotFactory,
    private val screenshot: Bitmap
) : (Any?) -> Unit {
    override fun invoke(jsonView: Any?) {
        jsonView as ScreenNode
        val json = jsonView.json

        val y = json.getInt("y")

        // This test is strictly greater, so a node starting exactly at screenHeight with positive
        // height reaches the crop branch, where its visible height is 0.
        if (y > screenHeight) {
            json.remove("bmp")
            return
        }

        val height = json.getInt("height")
        if (y + height > screenHeight) {
            val x = json.getInt("x")
            val width = json.getInt("width")

            // Example: y=1800, height=400, screenHeight=2000 gives a rect bottom of 2000, so the
            // stored height becomes 200.
            val visibleRect = Rect(x, y, x + width, screenHeight)
            val visibleHeight = visibleRect.height()
            json.put("height", visibleHeight)

            val visibleWidth = visibleRect.width()

            // A zero or negative visible size, including from a non-positive width, stores an
            // empty string instead of drawing.
            val image = if (visibleHeight > 0 && visibleWidth > 0) {
                val visibleBitmap = Bitmap.createBitmap(visibleWidth, visibleHeight, screenshot.config)
                val canvas = Canvas(visibleBitmap)
                // The coordinates within the visible bitmap
                val visiblePixelScope = Rect(visibleRect).apply { offsetTo(0, 0) }
                // Copies the visible screen region to the new bitmap's origin at 1:1 scale.
                canvas.drawBitmap(screenshot, visibleRect, visiblePixelScope, null)
                val stream = ByteArrayOutputStream()
                visibleBitmap.compress(
                    Bitmap.CompressFormat.PNG,
                    100,
                    stream
                )
                val array = stream.toByteArray()
                // NO_WRAP keeps the encoded image on a single line without newline characters.
                Base64.encodeToString(array, Base64.NO_WRAP)
            } else {
                ""
            }
            json.put("bmp", image)
        }
    }
}
