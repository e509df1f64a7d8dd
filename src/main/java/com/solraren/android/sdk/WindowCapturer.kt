/*
 * Captures a window's pixels asynchronously into a downscaled bitmap. capture sizes the capture
 * buffer from the decor view and the scale, then requests a pixel copy that completes the returned
 * future through a listener. If the request throws IllegalArgumentException, the future fails at
 * once.
 */
package com.solraren.android.sdk

import android.annotation.SuppressLint
import android.view.Window
import app.events.BitmapBuffer
import app.events.CaptureFuture
import app.events.PixelCopyInstantiable
import app.events.PixelCopyListener
import kotlin.math.roundToInt

internal class WindowCapturer {

    @SuppressLint("NewApi")
    val pixelCopyCapturer = PixelCopyCapturer(PixelCopyInstantiable())

    internal class PixelCopyCapturer(
        val pixelCopy: PixelCopyInstantiable,
    ) {
        fun capture(window: Window, scaleFactor: Float): CaptureFuture<CaptureBuffers> {
            val buffers = CaptureBuffers()
            val future = CaptureFuture<CaptureBuffers>()
            // For example density 3.0 and factor 1.0 give scale 3.0, so a 1080 by 2400 decor view
            // becomes a 360 by 800 buffer.
            buffers.scale = window.context.resources.displayMetrics.density * scaleFactor
            // DecorView includes action bar and status bar
            val decorView = window.decorView
            val width = (decorView.width / buffers.scale).roundToInt()
            val height = (decorView.height / buffers.scale).roundToInt()
            buffers.captureBuffer.resize(width, height)

            val handler = decorView.handler
            try {
                pixelCopy.request(
                    window,
                    buffers.captureBuffer.bitmap,
                    PixelCopyListener(future, buffers),
                    handler,
                )
            } catch (ex: IllegalArgumentException) {
                future.fail("PixelCopy capture failed: window is not drawn yet. $ex")
            }
            return future
        }
    }

    class CaptureBuffers {
        /**
         * Both buffers start at 1 by 1, and the capture buffer is resized on every capture.
         */
        val captureBuffer = BitmapBuffer(1, 1)
        val scratchBuffer = BitmapBuffer(1, 1)
        var scale = 0f
    }
}
