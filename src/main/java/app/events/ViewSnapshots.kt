/*
 * Captures a view into a separate bitmap through its drawing cache, and encodes bytes as Base64.
 */
package app.events

import android.graphics.Bitmap
import android.util.Base64
import android.view.View

internal object ViewSnapshots {
    fun captureViewBitmap(fromView: View): Bitmap {
        val originalDrawingCacheEnabled = fromView.isDrawingCacheEnabled
        val originalWillNotCacheDrawing = fromView.willNotCacheDrawing()
        val originalWillNotDraw = fromView.willNotDraw()

        // Caching and drawing are forced on so buildDrawingCache produces content; the three saved
        // flags are restored after the capture.
        fromView.isDrawingCacheEnabled = true
        fromView.setWillNotCacheDrawing(false)
        fromView.setWillNotDraw(false)
        fromView.layout(fromView.left, fromView.top, fromView.right, fromView.bottom)
        fromView.buildDrawingCache()

        val drawingCache = fromView.drawingCache
        val bitmap: Bitmap =
            if (drawingCache == null) {
                // When no cache could be built a 1x1 ARGB_8888 bitmap is returned, so the result
                // is never null.
                Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            } else {
                // Copying detaches the result from the drawing cache, which may change or be
                // dropped once caching is turned back off.
                drawingCache.copy(Bitmap.Config.ARGB_8888, false)
            }

        fromView.isDrawingCacheEnabled = originalDrawingCacheEnabled
        fromView.setWillNotCacheDrawing(originalWillNotCacheDrawing)
        fromView.setWillNotDraw(originalWillNotDraw)

        return bitmap
    }

    fun encodeToBase64(imageByteArray: ByteArray): String {
        // NO_WRAP keeps the encoded output on a single line.
        return Base64.encodeToString(imageByteArray, Base64.NO_WRAP)
    }
}
