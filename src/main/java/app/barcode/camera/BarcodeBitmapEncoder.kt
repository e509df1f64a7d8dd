/*
 * Draws a string as a Code 128 barcode bitmap with ZXing's MultiFormatWriter, and separately
 * rewrites scanned code strings in resolveImageUrl. createBitmap encodes the string to a BitMatrix
 * and picks one whole-number scale for both axes. It then copies each module into an ARGB_8888
 * pixel array, with set modules black. If the writer throws IllegalArgumentException, createBitmap
 * returns null. The two methods share no state.
 */
package app.barcode.camera

import android.graphics.Bitmap
import android.graphics.Color
import app.image.ImageLoader
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import java.nio.charset.StandardCharsets
import java.util.EnumMap
import com.google.zxing.common.BitMatrix

internal class BarcodeBitmapEncoder: ImageLoader {

    override fun createBitmap( width: Int, height: Int, contents: String) : Bitmap? {
        val format = BarcodeFormat.CODE_128
        var bitmap: Bitmap? = null
        val hints: MutableMap<EncodeHintType, Any> =
            EnumMap(EncodeHintType::class.java)
        var encoding: String? = null
        // One character above 0xFF is enough to request UTF-8; otherwise no character-set hint is
        // passed and the writer keeps its default.
        for (i in contents.indices) {
            if (contents[i].code > 0xFF) {
                encoding = StandardCharsets.UTF_8.name()
                break
            }
        }
        if (encoding != null) {
            hints[EncodeHintType.CHARACTER_SET] = encoding
        }
        val writer = MultiFormatWriter()
        var result: BitMatrix?
        try {
            result = writer.encode(contents, format, width, height, hints)
        } catch (iae: IllegalArgumentException) {
            return  null
        }

        val inputWidth: Int = result!!.width
        val inputHeight: Int = result.height

        // sc is the smaller of the whole-number width and height ratios, so modules stay square.
        // Example: a width of 600 over 200 columns gives 3, and a height of 100 over 100 rows
        // gives 1, so sc is 1.
        var sc = (width / inputWidth.toFloat()).toInt().coerceAtLeast(1)
        val heightScale = (height / inputHeight.toFloat()).toInt()
        if(sc > heightScale){
            sc = heightScale
        }

        // Rounded down to a multiple of the input size, but never below the input width. For
        // example, a width of 610 with an input width of 200 gives 600.
        val outputWidth: Int = maxOf(width - width % inputWidth, inputWidth * sc)
        val outputHeight: Int = height - height % inputHeight

        val pixels = IntArray(outputWidth * outputHeight)

        for (y in 0 until inputHeight) {
            // Each input row fills sc output rows starting at y * outputWidth * sc; with sc 2 and
            // outputWidth 400, row 3 starts at index 2400.
            var iterPixel = y * outputWidth * sc
            for (h in 0 until sc) {
                for (x in 0 until inputWidth) {
                    // unset modules are white with zero alpha
                    val color = if (result.get(x, y)) Color.BLACK else 0x00FFFFFF
                    for (w in 0 until sc) {
                        pixels[(x * sc) + iterPixel + w] = color
                    }
                }
                iterPixel += outputWidth
            }
        }

        bitmap = Bitmap.createBitmap(outputWidth, outputHeight, Bitmap.Config.ARGB_8888)
        bitmap!!.setPixels(pixels, 0, outputWidth, 0, 0, outputWidth, outputHeight)

        return bitmap
    }

    override fun resolveImageUrl(imageUrl: String?): String? {
        if (!imageUrl.isNullOrBlank()) {
            // 0dddd0000dddd: join the two four-digit groups
            if ("(0)[0-9]{4}(0){4}[0-9]{4}".toRegex().matches(imageUrl)) {
                // Worked case: 0123400005678 loses its first digit, then characters 0 to 3 and 8
                // to 11 are kept, giving 12345678.
                val tempUrl = imageUrl.substring(1)
                return tempUrl.substring(0, 4) + tempUrl.substring(8, 12)
            }

            // Drop the leading zero before twelve digits; pad other short codes to 13 characters
            return if ("(0)[0-9]{12}".toRegex().matches(imageUrl)) imageUrl.substring(1) else if ("(00)([1-9])+".toRegex().matches(imageUrl) || imageUrl.length >= 13) imageUrl else imageUrl.padStart(13)
        }
        // Null or blank input comes back unchanged; padStart pads short codes on the left with
        // spaces.
        return imageUrl
    }
}
