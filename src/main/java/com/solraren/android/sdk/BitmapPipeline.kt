/*
 * Bundles bitmap helpers for scaling, perceptual hashing, hash caching, frame change tracking,
 * pixel access, color analysis and compression, plus border reduction and a UtilsHolder exposed as
 * viewMasker, into one holder. Each BitmapPipeline constructs its own fresh set, so separate
 * pipelines share no helper instances, and every property is a val, so a holder's references never
 * change after construction.
 */
package com.solraren.android.sdk

import com.solraren.android.core.utils.UtilsHolder
import com.solraren.android.sdk.ReplayComponents.BitmapColorAnalyzer
import com.solraren.android.sdk.ReplayComponents.BitmapCompressorLoggerHolder
import com.solraren.android.sdk.ReplayComponents.BitmapHashCache
import com.solraren.android.sdk.ReplayComponents.FrameHashTracker
import com.solraren.android.sdk.ReplayComponents.PerceptualHashGenerator
import com.solraren.android.sdk.ReplayComponents.ReduceBorderBetweenViews
import com.solraren.android.sdk.ReplayComponents.RecyclableBitmapScale

internal class BitmapPipeline {
    val recyclableBitmapScale = RecyclableBitmapScale()
    val perceptualHashGenerator = PerceptualHashGenerator(0)
    val bitmapHashCache = BitmapHashCache()
    val bitmapChangeDetector = FrameHashTracker()
    val bitmapPixelFactory = BitmapPixels.BitmapPixelFactory()
    val bitmapColorAnalyzer = BitmapColorAnalyzer()
    val bitmapCompressor = BitmapCompressorLoggerHolder()
    val viewMasker = UtilsHolder(1)
    val reduceBorderBetweenViews = ReduceBorderBetweenViews()
}
