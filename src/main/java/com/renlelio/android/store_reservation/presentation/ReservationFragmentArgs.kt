/*
 * Holds the five navigation arguments of the reservation screen and converts them to and from a
 * Bundle. toBundle writes each field under its own name. fromBundle reads them back in declaration
 * order and throws at the first key that is missing or holds null, so a returned instance has
 * every field set. ProductDetails and ProductInfo travel as Parcelables and inStock as a plain
 * int.
 */
package com.renlelio.android.store_reservation.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.renlelio.android.core.models.store_reservation.ProductDetails
import com.renlelio.android.core.models.store_reservation.ProductInfo
import java.io.Serializable
import app.core.util.ArgumentsValidator

data class ReservationFragmentArgs(
        val branchNumber: String,
        val storeName: String,
        val productDetails: ProductDetails,
        val productInfo: ProductInfo,
        val inStock: Int
) : NavArgs {

    /** Written under the keys fromBundle and ReservationViewModel read. */
    fun toBundle(): Bundle = Bundle().apply {
        // The key strings are literals repeated in each reader rather than shared constants, so
        // they must be kept identical by hand.
        putString("branchNumber", branchNumber)
        putString("storeName", storeName)
        putParcelable("productDetails", productDetails)
        putParcelable("productInfo", productInfo)
        putInt("inStock", inStock)
    }

    companion object {

        /**
         * JvmStatic lets Java callers write ReservationFragmentArgs.fromBundle(bundle) without
         * going through Companion.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReservationFragmentArgs {
            val branchNumber: kotlin.String?
            if (ArgumentsValidator.hasArgument(bundle, "bundle", ReservationFragmentArgs::class.java, "branchNumber")) {
                branchNumber = bundle.getString("branchNumber")
                if (branchNumber == null) {
                    throw IllegalArgumentException("Argument \"branchNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"branchNumber\" is missing and does not have an android:defaultValue")
            }
            val storeName: kotlin.String?
            if (bundle.containsKey("storeName")) {
                storeName = bundle.getString("storeName")
                if (storeName == null) {
                    throw IllegalArgumentException("Argument \"storeName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"storeName\" is missing and does not have an android:defaultValue")
            }
            val productDetails: ProductDetails
            if (bundle.containsKey("productDetails")) {
                // This check tests the class, not the stored value, so it gives the same answer on
                // every call. Since toBundle stores productDetails with putParcelable,
                // ProductDetails is Parcelable and the first branch is taken.
                if (Parcelable::class.java.isAssignableFrom(ProductDetails::class.java) || Serializable::class.java.isAssignableFrom(ProductDetails::class.java)) {
                    // bundle.get returns the stored object untyped. A value of another type fails
                    // the cast with ClassCastException, and a stored null ends in
                    // IllegalArgumentException.
                    productDetails = bundle.get("productDetails") as ProductDetails? ?: throw IllegalArgumentException("Argument \"productDetails\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(ProductDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productDetails\" is missing and does not have an android:defaultValue")
            }
            val productInfo: ProductInfo
            if (bundle.containsKey("productInfo")) {
                if (Parcelable::class.java.isAssignableFrom(ProductInfo::class.java) || Serializable::class.java.isAssignableFrom(ProductInfo::class.java)) {
                    // This follows the same path as productDetails: a wrong type throws
                    // ClassCastException, and null throws IllegalArgumentException.
                    productInfo = bundle.get("productInfo") as ProductInfo? ?: throw IllegalArgumentException("Argument \"productInfo\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(ProductInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productInfo\" is missing and does not have an android:defaultValue")
            }
            val inStock: Int
            if (bundle.containsKey("inStock")) {
                // An int cannot be null, so only the key's presence is checked. getInt returns 0
                // when the key holds a non-int value, so a result of 0 may be a real zero or a
                // wrong type.
                inStock = bundle.getInt("inStock")
            } else {
                throw IllegalArgumentException("Required argument \"inStock\" is missing and does not have an android:defaultValue")
            }
            // Reached only when all five reads succeeded. The arguments are passed in constructor
            // order: branchNumber, storeName, productDetails, productInfo, inStock.
            return ReservationFragmentArgs(branchNumber, storeName, productDetails, productInfo, inStock)
        }
    }
}
