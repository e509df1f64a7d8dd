/*
 * Holds the seven navigation arguments for the ratings and reviews screen and rebuilds them from a
 * Bundle. fromBundle reads the required keys one at a time in a fixed order and throws
 * IllegalArgumentException at the first key that is absent or, for strings, holds null, so later
 * keys are never examined. The optional fragmentConfiguration is read last and becomes null when
 * its key is missing.
 */
package com.renlelio.android.review.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import java.io.Serializable

data class RatingsAndReviewsFragmentArgs(
    val productId: String,
    val productSku: String,
    val topLevelCategory: String,
    val totalReviewsCount: Int,
    val productIsRetired: Boolean,
    val productBrand: String,
    val fragmentConfiguration: FragmentConfiguration?
) : NavArgs {

    companion object {
        /**
         * Static so Java callers can use it too. It validates a Bundle and returns the typed
         * arguments. For example, a bundle with product_id but no product_sku throws at the
         * product_sku check without reading any later key.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): RatingsAndReviewsFragmentArgs {
            // Set before any read so that a Parcelable stored under fragmentConfiguration can be
            // unmarshalled with this app's classes rather than the framework loader.
            bundle.classLoader = RatingsAndReviewsFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("product_id")) {
                throw IllegalArgumentException("Required argument \"product_id\" is missing and does not have an android:defaultValue")
            } else {
                val productId = bundle.getString("product_id")
                // containsKey alone is not enough, because the key may be present with a null
                // value, which the non-null String property cannot hold.
                if (productId == null) {
                    throw IllegalArgumentException("Argument \"product_id\" is marked as non-null but was passed a null value.")
                } else if (!bundle.containsKey("product_sku")) {
                    throw IllegalArgumentException("Required argument \"product_sku\" is missing and does not have an android:defaultValue")
                } else {
                    val productSku = bundle.getString("product_sku")
                    if (productSku == null) {
                        throw IllegalArgumentException("Argument \"product_sku\" is marked as non-null but was passed a null value.")
                    } else if (!bundle.containsKey("top_level_category")) {
                        throw IllegalArgumentException("Required argument \"top_level_category\" is missing and does not have an android:defaultValue")
                    } else {
                        val topLevelCategory = bundle.getString("top_level_category")
                        if (topLevelCategory == null) {
                            throw IllegalArgumentException("Argument \"top_level_category\" is marked as non-null but was passed a null value.")
                        } else if (!bundle.containsKey("total_reviews_count")) {
                            throw IllegalArgumentException("Required argument \"total_reviews_count\" is missing and does not have an android:defaultValue")
                        } else {
                            // Int and Boolean values need only the presence check. A value of
                            // another type under the key yields Bundle's default, 0 or false,
                            // instead of an exception.
                            val totalReviewsCount = bundle.getInt("total_reviews_count")
                            if (!bundle.containsKey("product_is_retired")) {
                                throw IllegalArgumentException("Required argument \"product_is_retired\" is missing and does not have an android:defaultValue")
                            } else {
                                val productIsRetired = bundle.getBoolean("product_is_retired")
                                if (!bundle.containsKey("product_brand")) {
                                    throw IllegalArgumentException("Required argument \"product_brand\" is missing and does not have an android:defaultValue")
                                } else {
                                    val productBrand = bundle.getString("product_brand")
                                    if (productBrand == null) {
                                        throw IllegalArgumentException("Argument \"product_brand\" is marked as non-null but was passed a null value.")
                                    } else {
                                        // The argument is optional: a missing key gives null, so
                                        // callers with no configuration need not put anything in
                                        // the bundle.
                                        val fragmentConfiguration = if (bundle.containsKey(
                                                "fragmentConfiguration"
                                            )
                                        ) {
                                            // This tests the declared FragmentConfiguration type,
                                            // not the stored value, so the outcome is the same on
                                            // every call.
                                            if (Parcelable::class.java.isAssignableFrom(
                                                    FragmentConfiguration::class.java
                                                ) || Serializable::class.java.isAssignableFrom(
                                                    FragmentConfiguration::class.java
                                                )
                                            ) {
                                                // A stored null passes through as null, while a
                                                // value of an unrelated type fails here with
                                                // ClassCastException.
                                                bundle.get("fragmentConfiguration") as FragmentConfiguration?
                                            } else {
                                                throw UnsupportedOperationException(
                                                    FragmentConfiguration::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                                                )
                                            }
                                        } else {
                                            null
                                        }
                                        // Every non-null value reaching this point has passed its
                                        // presence and null checks.
                                        return RatingsAndReviewsFragmentArgs(
                                            productId,
                                            productSku,
                                            topLevelCategory,
                                            totalReviewsCount,
                                            productIsRetired,
                                            productBrand,
                                            fragmentConfiguration
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
