package com.renlelio.android.review.presentation

import android.os.Bundle

/**
 * What the reviews list is opened with, kept in its arguments under "ARGS": whether reviews are
 * paged in, and whether the product is retired (a retired product takes no new reviews).
 */
data class ReviewDialogFragmentArgs(
    val isPaginationEnabled: Boolean,
    val retiredProduct: Boolean,
) {
    fun toBundle(): Bundle = Bundle().apply {
        putBoolean("isPaginationEnabled", isPaginationEnabled)
        putBoolean("retiredProduct", retiredProduct)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ReviewDialogFragmentArgs(
            bundle.getBoolean("isPaginationEnabled"),
            bundle.getBoolean("retiredProduct"),
        )
    }
}
