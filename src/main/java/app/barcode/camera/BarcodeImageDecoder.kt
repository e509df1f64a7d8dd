/*
 * Feeds camera frames from an ImageReader into one ZXing MultiFormatReader limited to the product,
 * QR and industrial formats in the companion object. onImageAvailable takes the newest frame and,
 * while scanEnabled is true, hands it to decode. decode copies the luminance plane, rotates it a
 * quarter turn, crops it and runs the reader, resetting it afterwards. A hit goes to resultSubject
 * with a flag that is true only for QR_CODE.
 */
package app.barcode.camera

import android.media.Image
import android.media.ImageReader
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.ReaderException
import com.google.zxing.Result
import com.google.zxing.PlanarYUVLuminanceSource
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.EnumMap
import java.util.EnumSet
import logging.AppLogger
import com.renlelio.android.scan.model.DecodeResult
import com.google.zxing.common.HybridBinarizer

/**
 * Decodes camera frames for the scanner. After the first successful decode it sets scanEnabled to
 * false and emits one DecodeResult, so no further frames are decoded until scanEnabled is set again.
 */
@Suppress("DEPRECATION")
class BarcodeImageDecoder(val cropLeft: Int, val cropTop: Int): ImageReader.OnImageAvailableListener {

    /**
     * Built once per decoder; POSSIBLE_FORMATS restricts it to the union of the three companion
     * sets.
     */
    private val reader = MultiFormatReader().apply {
            val hints = EnumMap<DecodeHintType, Any>(DecodeHintType::class.java).also {
                val barcodeFormats = EnumSet.noneOf(BarcodeFormat::class.java)
                    .also { formats ->
                        formats.addAll(productFormats)
                        formats.addAll(qrFormats)
                        formats.addAll(industrialFormats)
                    }
                it[DecodeHintType.POSSIBLE_FORMATS] = barcodeFormats
            }
            setHints(hints)
        }

    var scanEnabled = true

    /**
     * A PublishSubject delivers only to subscribers present at onNext; a later subscriber misses
     * an earlier result.
     */
    val resultSubject: PublishSubject<DecodeResult> = PublishSubject.create()

    companion object {
        val qrFormats = EnumSet.of(BarcodeFormat.QR_CODE)!!
        val productFormats = EnumSet.of(
            BarcodeFormat.UPC_A,
            BarcodeFormat.UPC_E,
            BarcodeFormat.EAN_13,
            BarcodeFormat.EAN_8,
            BarcodeFormat.RSS_14,
            BarcodeFormat.RSS_EXPANDED)!!
        val industrialFormats = EnumSet.of(
            BarcodeFormat.CODE_39,
            BarcodeFormat.CODE_93,
            BarcodeFormat.CODE_128,
            BarcodeFormat.ITF,
            BarcodeFormat.CODABAR)!!
    }

    fun decode(image: Image): Result? {
        try {
            // The bytes are copied out because the buffer belongs to the Image, which
            // onImageAvailable closes after decoding.
            val yBB = image.planes[0].buffer
            val ySize = yBB.remaining()
            val data = ByteArray(ySize)
            yBB[data]

            // rotate
            val width: Int = image.width
            val height: Int = image.height
            val rotatedData = ByteArray(width * height)
            // Rotates 90° clockwise: pixel (x, y) goes to row x, column height - y - 1. For a 4x2
            // frame, (0, 0) lands at index 1 and (3, 1) at index 6.
            for (y in 0 until height) {
                for (x in 0 until width) {
                    rotatedData[(height - y - 1) + x * height] = data[x + y * width]
                }
            }

            // The rotated buffer is height wide and width tall, so the sizes swap; the crop runs
            // from (cropTop, cropLeft) to the far edges.
            val source = PlanarYUVLuminanceSource(rotatedData, height, width,
                cropTop, cropLeft, height - cropTop, width - cropLeft, false)

            val bitmap = BinaryBitmap(HybridBinarizer(source))
            // The reader's own stateful decode: each of its readers in turn, the first result
            // wins, NotFoundException when none finds a code.
            return reader.decodeWithState(bitmap)
        } catch (e: ReaderException) {
            // no barcode found in this frame
        } finally {
            // Runs on success and failure alike, so each frame starts with fresh reader state.
            reader.reset()
        }
        return null
    }

    override fun onImageAvailable(reader: ImageReader?) {
        // acquireLatestImage drops older queued frames; a null reader or no frame ends the call.
        val image = reader?.acquireLatestImage() ?: return
        try {
            if (scanEnabled) {
                val result = image.let { decode(it) }
                if (result != null) {
                    scanEnabled = false
                    resultSubject
                        .onNext(
                            DecodeResult(result.text, BarcodeFormat.QR_CODE == result.barcodeFormat)
                        )
                }
            }
        } catch (e: com.google.zxing.NotFoundException) {
            AppLogger.error(e)
        } catch (e: com.google.zxing.FormatException) {
            AppLogger.error(e)
        } catch (e: com.google.zxing.ChecksumException) {
            AppLogger.error(e)
        } finally {
            // Closing returns the buffer to the ImageReader, which otherwise stops delivering once
            // its images are all held.
            image.close()
        }
    }
}
