package com.renlelio.android.review.repository

import android.content.Context
import app.imageloading.PicassoImageLoader

/**
 * Supplies ImageFileWriter with the context for its cache directory and content resolver, plus the
 * image loader.
 */
class PicassoImageHolder(
    val context: Context,
    val picassoImageLoader: PicassoImageLoader
) {
    /** Deletes the compressed copies ImageFileWriter left in the cache directory ("<millis>.jpg"). */
    fun clearLocalCropImageFiles() {
        context.cacheDir.listFiles { file -> file.name.matches(Regex("\\d+\\.jpg")) }?.forEach { it.delete() }
    }
}
