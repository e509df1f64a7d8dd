/*
 * Contract for resolving image URLs and creating bitmaps of given dimensions.
 */
package app.image

import android.graphics.Bitmap

interface ImageLoader {
    fun resolveImageUrl(url: String?): String?
    fun createBitmap(width: Int, height: Int, url: String): Bitmap?
}
