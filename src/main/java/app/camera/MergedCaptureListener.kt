/*
 * Combines two bitmaps once a PixelCopy succeeds. It draws bitmapCamera and then bitmap onto a new
 * bitmap with bitmapCamera's size and config, and hands that bitmap to onCaptureSuccess. Any other
 * result code reports an exception instead.
 */
package app.camera

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.view.PixelCopy
import com.renlelio.android.account_mvvm.presentation.TaggedErrorCallback

class MergedCaptureListener(
    private val bitmapCamera: Bitmap,
    private val bitmap: Bitmap,
    private val onCaptureSuccess: (Bitmap) -> Unit,
    private val onCaptureError: (Exception) -> Unit,
) : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(copyResult: Int) {
        if (copyResult == PixelCopy.SUCCESS) {
            val output =
                Bitmap.createBitmap(
                    bitmapCamera.width,
                    bitmapCamera.height,
                    bitmapCamera.config,
                )
            // Both bitmaps are drawn with an identity matrix from the top-left corner, without
            // scaling. Any part of bitmap outside bitmapCamera's size is clipped; for example, a
            // 1080x2000 overlay on a 1080x1920 camera image loses its bottom 80 rows.
            Canvas(output).apply {
                drawBitmap(
                    bitmapCamera,
                    Matrix(),
                    null,
                )
                // This is drawn second so it lies on top of the camera image, and its transparent
                // pixels let the camera image show through.
                drawBitmap(
                    bitmap,
                    Matrix(),
                    null,
                )
            }
            onCaptureSuccess.invoke(output)
        } else {
            onCaptureError.invoke(
                Exception("Not able to capture"),
            )
        }
    }
}
