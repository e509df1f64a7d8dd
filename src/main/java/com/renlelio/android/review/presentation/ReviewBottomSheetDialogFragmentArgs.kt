/*
 * Holds the review bottom sheet's navigation arguments and moves them in and out of a `Bundle`.
 * `toBundle` writes all six keys. `fromBundle` reads them back, rejecting a missing required key
 * or a null non-null value, and uses defaults only for keys that are absent.
 * `fromSavedStateHandle` copies the handle's entries into a bundle and reuses `fromBundle`, so
 * both paths apply the same rules.
 */
package com.renlelio.android.review.presentation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/** The name that the sheet's callers (reviews list, PLP, account cards) give these args. */
typealias ReviewBottomSheetArgs = ReviewBottomSheetDialogFragmentArgs

/**
 * Only `productId` and `addImageEnabled` are required. The others default the same way here as in
 * `fromBundle`, so built and parsed args match.
 */
data class ReviewBottomSheetDialogFragmentArgs(
    val productId: String,
    val addImageEnabled: Boolean,
    val source: String = "web",
    val campaignId: String = "APP",
    val uasToken: String?,
    val origin: String = "",
) : NavArgs {
    /**
     * Every key is written, including a null `uasToken`. A bundle made here therefore never falls
     * back to a default in `fromBundle`.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("productId", this.productId)
        result.putBoolean("addImageEnabled", this.addImageEnabled)
        result.putString("source", this.source)
        result.putString("campaignId", this.campaignId)
        result.putString("uasToken", this.uasToken)
        result.putString("origin", this.origin)
        return result
    }

    companion object {
        /** The same checks and defaults as [fromBundle], for the arguments a view model's handle holds. */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReviewBottomSheetDialogFragmentArgs =
            fromBundle(bundleOf(*savedStateHandle.keys().map { it to savedStateHandle.get<Any?>(it) }.toTypedArray()))

        /**
         * For example, a bundle holding only productId "42" and addImageEnabled true yields source
         * "web", campaignId "APP", uasToken null and origin "".
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReviewBottomSheetDialogFragmentArgs {
            // Sets the class loader before anything is read from the bundle.
            bundle.classLoader = ReviewBottomSheetDialogFragmentArgs::class.java.classLoader
            // The key must be present, and its value must also be a non-null string, or the next
            // step throws.
            if (!bundle.containsKey("productId")) {
                throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
            } else {
                val productId = bundle.getString("productId")
                    ?: throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
                if (!bundle.containsKey("addImageEnabled")) {
                    throw IllegalArgumentException("Required argument \"addImageEnabled\" is missing and does not have an android:defaultValue")
                } else {
                    // Only presence is checked; `getBoolean` returns false when the stored value
                    // is not a Boolean.
                    val addImageEnabled = bundle.getBoolean("addImageEnabled")
                    // The default is used only when the key is absent. A key that is present but
                    // null throws instead of falling back to "web".
                    val source = if (bundle.containsKey("source")) {
                        bundle.getString("source")
                            ?: throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                    } else {
                        "web"
                    }
                    // Same rule as `source`: absent gives "APP", present but null throws.
                    val campiagnId = if (bundle.containsKey("campaignId")) {
                        bundle.getString("campaignId")
                            ?: throw IllegalArgumentException("Argument \"campaignId\" is marked as non-null but was passed a null value.")
                    } else {
                        "APP"
                    }
                    // `uasToken` is nullable, so a present null value is accepted, unlike the
                    // other optional keys.
                    val uasToken = if (bundle.containsKey("uasToken")) {
                        bundle.getString("uasToken")
                    } else {
                        null
                    }
                    // Absent gives "", present but null throws.
                    val origin = if (bundle.containsKey("origin")) {
                        bundle.getString("origin")
                            ?: throw IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.")
                    } else {
                        ""
                    }

                    return ReviewBottomSheetDialogFragmentArgs(
                        productId,
                        addImageEnabled,
                        source,
                        campiagnId,
                        uasToken,
                        origin
                    )
                }
            }
        }
    }
}
