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
)
