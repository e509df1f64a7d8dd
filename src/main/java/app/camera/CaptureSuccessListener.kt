/*
 * Turns a PixelCopy result into a callback. On SUCCESS, the success callback gets the bitmap and
 * context passed in at construction. Any other result code becomes an exception.
 */
package app.camera

import android.content.Context
import android.graphics.Bitmap
import android.view.PixelCopy

class CaptureSuccessListener(
    private val onSuccessImageCapture: (bitmap: Bitmap, context: Context) -> Unit,
    private val bitmap: Bitmap,
    private val context: Context,
    private val onErrorCapture: (Exception) -> Unit,
) : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(copyResult: Int) {
        if (copyResult == PixelCopy.SUCCESS) {
            onSuccessImageCapture.invoke(bitmap, context)
        } else {
            onErrorCapture.invoke(Exception("Not able to capture"))
        }
    }
}
