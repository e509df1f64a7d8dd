/*
 * Renders a string as a Data Matrix bitmap with ZXing, copying each module of the BitMatrix to a
 * black or white ARGB pixel.
 */
package encoding

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter

/**
 * Draws a voucher number as a Data Matrix code, black modules on white.
 */
class EncodeDataMatrixUseCase {
    operator fun invoke(contents: String, size: Int): Bitmap {
        val matrix = MultiFormatWriter().encode(contents, BarcodeFormat.DATA_MATRIX, size, size)
        // The bitmap is sized from the returned matrix, not from size.
        val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        for (x in 0 until matrix.width) {
            for (y in 0 until matrix.height) {
                bitmap.setPixel(x, y, if (matrix.get(x, y)) Color.BLACK else Color.WHITE)
            }
        }
        return bitmap
    }
}
