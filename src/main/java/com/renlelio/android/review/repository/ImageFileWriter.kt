/*
 * Loads the bitmap behind a content Uri through the holder's image loader, re-encodes it as a JPEG
 * in the app cache directory, and returns the new file's path. The quality drops for large images,
 * and the original's EXIF orientation is copied onto the new file. As a Callable it does all of
 * its disk and decoding work synchronously on whichever thread runs call().
 */
package com.renlelio.android.review.repository

import android.graphics.Bitmap
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.Callable

class ImageFileWriter(
    private val imageSource: PicassoImageHolder,
    private val originalImageUri: Uri
) : Callable<String> {

    @Throws(IOException::class)
    override fun call(): String {
        // A null bitmap from the loader becomes a FileNotFoundException, so callers see one
        // exception type for a missing source.
        val bitmap = imageSource.picassoImageLoader.imageAt(originalImageUri)
            ?: throw FileNotFoundException("Image not found on external storage")

        // This first encode at quality 100 is used only to measure the byte size, and the bytes
        // are then thrown away.
        val imageSize = ByteArrayOutputStream().use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            return@use it.toByteArray()
        }.size

        // Large images are re-encoded at a proportionally lower quality
        val imageQuality = when {
            // Integer division keeps the product near 500,000,000: 5,000,000 bytes gives 100,
            // 10,000,000 gives 50, and 20,000,000 gives 25.
            imageSize >= 5_000_000 -> 500_000_000 / imageSize
            else -> 100
        }

        // The epoch-millis name matches the digits-only pattern that
        // PicassoImageHolder.clearLocalCropImageFiles deletes.
        val imageFile = File(
            imageSource.context.cacheDir,
            "${System.currentTimeMillis()}.jpg"
        )

        FileOutputStream(imageFile).use { oS ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, imageQuality, oS)
            oS.flush()
        }

        val path: String = imageFile.path.toString()
        val orientation = ExifInterface.TAG_ORIENTATION

        // Carries the orientation tag of the original image over to the re-encoded file
        val imageRotation = imageSource.context.contentResolver
            .openFileDescriptor(originalImageUri, "r")?.use { descriptor ->
                ExifInterface(descriptor.fileDescriptor)
            }
            ?.getAttribute(orientation)

        // saveAttributes rewrites the file even when the original had no orientation tag and
        // nothing was set.
        ExifInterface(path).apply {
            imageRotation?.let { setAttribute(orientation, it) }
        }
            .saveAttributes()

        return imageFile.path
    }
}
