/*
 * Renders a string as a ZXing barcode bitmap. encode picks a character set, asks MultiFormatWriter
 * for a module matrix, and scales each module up by one whole-number factor into an ARGB pixel
 * array. It then copies that array into a new Bitmap. The outer class only holds a Context, its
 * resources and a TypeInspector, and encode needs no instance of it.
 */
package app.support

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import java.util.EnumMap

class BarcodeGenerator(
    val context: Context,
    val barcodeFormatter: TypeInspector
) {
    val resources = context.resources

    class Encoder {
        companion object {
            @JvmStatic
            fun encode(contents: String, format: BarcodeFormat?, width: Int, height: Int): Bitmap? {
                val hints = EnumMap<EncodeHintType, Any?>(EncodeHintType::class.java)

                // UTF-8 is only requested when a character lies outside Latin-1
                var encoding: String? = null
                var index = 0
                while (index < contents.length) {
                    if (contents[index] > 0xFF.toChar()) {
                        encoding = "UTF-8"
                        break
                    }
                    index++
                }
                // The entry is stored only when a charset was chosen.
                if (encoding != null) hints[EncodeHintType.CHARACTER_SET] = encoding

                val writer = MultiFormatWriter()

                // An encode failure reported as IllegalArgumentException yields null instead of a
                // bitmap; other exceptions propagate to the caller.
                val result = try {
                    writer.encode(contents, format, width, height, hints)
                } catch (e: IllegalArgumentException) {
                    return null
                }

                val inputWidth = result.width
                // The factor is the largest that fits both dimensions. Width 300 over a 29-module
                // matrix gives 10, and height 300 also gives 10, so each module becomes a 10 by 10
                // block.
                var multiple = (width / inputWidth).coerceAtLeast(1)
                val inputHeight = result.height
                val outputHeight = height / inputHeight

                if (multiple > outputHeight) {
                    multiple = outputHeight
                }
                // Round the output size down to a whole number of modules
                val outputWidth = maxOf(width - width % inputWidth, inputWidth * multiple)
                // With those numbers outputWidth is max(290, 290) and the padded height is 290, so
                // the buffer holds 290 by 290 pixels.
                val outputHeightPadded = height - height % inputHeight
                val output = IntArray(outputWidth * outputHeightPadded)

                for (inputY in 0 until inputHeight) {
                    // One row
                    var outputY = inputY * outputWidth * multiple
                    var outputSubRow = 0
                    while (outputSubRow < multiple) {
                        var inputX = 0
                        while (inputX < inputWidth) {
                            val pixel = if (result.get(inputX, inputY)) {
                                Color.BLACK
                            } else {
                                // In ARGB_8888 this value has zero alpha, so light modules come
                                // out transparent while dark ones are opaque black.
                                0xFFFFFF
                            }
                            var outputX = 0
                            while (outputX < multiple) {
                                output[outputY + (inputX * multiple + outputX)] = pixel
                                outputX++
                            }
                            inputX++
                        }

                        ++outputSubRow
                        outputY += outputWidth
                    }
                }

                // The bitmap takes the same padded size as the array, so setPixels with stride
                // outputWidth fills it exactly.
                val bitmap = Bitmap.createBitmap(
                    outputWidth,
                    outputHeightPadded,
                    Bitmap.Config.ARGB_8888
                )
                bitmap.setPixels(
                    output,
                    0,
                    outputWidth,
                    0,
                    0,
                    outputWidth,
                    outputHeightPadded
                )
                return bitmap
            }
        }
    }
}
