/*
 * Limits a String marked with ReviewsSort to five review sort keys, which lint checks.
 */
package com.renlelio.android.ui.model

import androidx.annotation.StringDef

@StringDef(
    ReviewsSort.MEDIA,
    ReviewsSort.NEWEST,
    ReviewsSort.HIGH_RATED,
    ReviewsSort.LOW_RATED,
    ReviewsSort.USEFUL
)
/**
 * SOURCE retention drops the annotation before bytecode, so nothing checks these values at
 * runtime.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class ReviewsSort {
    companion object {
        const val MEDIA = "media-sort"
        const val NEWEST = "newest"
        const val HIGH_RATED = "highest-rating"
        const val LOW_RATED = "lowest-rating"
        const val USEFUL = "useful"
    }
}
