package com.renlelio.android.ui.model.ar

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint

import androidx.annotation.IntRange

/**
 * Average pixel color representation from a bitmap image
 * [pixelSpacing] Reprsent the way to average the pixels.
 *
 * 1 - All pixels
 * 2 - Every other pixel
 * etc.
 */
@IntRange(
    from = Color.BLACK.toLong(),
    to = Color.WHITE.toLong()
)
/**
 * pixelSpacing must be positive because step rejects zero, and the bitmap needs at least one pixel
 * because count is the divisor.
 */
internal fun Bitmap.calculateAverageColor(pixelSpacing: Int = 1): Int {
    val height = height
    val width = width
    val size = height * width

    val pixels = IntArray(size)
    getPixels(pixels, 0, width, 0, 0, width, height)
    var r = 0
    var g = 0
    var b = 0
    var count = 0

    // Steps through the flat row-major array, so a 2x2 bitmap with spacing 2 samples indices 0 and
    // 2, and count is 2.
    for (i in 0 until size step pixelSpacing) {
        val color = pixels[i]
        r += Color.red(color)
        g += Color.green(color)
        b += Color.blue(color)
        count++
    }

    return Color.rgb(r / count, g / count, b / count)
}

/**
 *  Convert the current bitmal to gray scale
 *
 * @return Current bitmap filtered with color matrix grayscale
 */
fun Bitmap.toGrayScale(): Bitmap {
    // Output is always ARGB_8888 whatever the source config, and the source bitmap is left
    // unchanged.
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    Canvas(bitmap).apply {
        val cm = ColorMatrix()
        // Zero saturation turns every color into a gray of its luminance and keeps alpha.
        cm.setSaturation(0f)
        val filter = ColorMatrixColorFilter(cm)
        val paint = Paint()
        paint.colorFilter = filter
        drawBitmap(this@toGrayScale, Matrix(), paint)
    }
    return bitmap
}
