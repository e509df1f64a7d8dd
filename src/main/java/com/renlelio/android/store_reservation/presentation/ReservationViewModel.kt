/*
 * Holds the reservation draft and rebuilds the screen's navigation arguments from the
 * SavedStateHandle when the ViewModel is built. The init block reads the same five keys that
 * ReservationFragmentArgs.toBundle writes, in the same order. It throws at the first key that is
 * missing or null, so construction fails instead of leaving args partly set. ReservationFragment
 * later copies args into reservationDetails.
 */
package com.renlelio.android.store_reservation.presentation

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.renlelio.android.core.models.store_reservation.ProductDetails
import com.renlelio.android.core.models.store_reservation.ProductInfo
import com.renlelio.android.store_reservation.domain.ReservationDraft
import java.io.Serializable

class ReservationViewModel(
        stateHandle: SavedStateHandle,
        val reservationDetails: ReservationDraft
) : ViewModel() {

    /**
     * As a val without an initializer, args must be assigned on every path through init that does
     * not throw; the last line does this.
     */
    val args: ReservationFragmentArgs

    init {
        // Navigation arguments are read from the saved state handle
        if (!stateHandle.contains("branchNumber")) {
            throw IllegalArgumentException("Required argument \"branchNumber\" is missing and does not have an android:defaultValue")
        }
        val branchNumber = stateHandle.get<String>("branchNumber")
                ?: throw IllegalArgumentException("Argument \"branchNumber\" is marked as non-null but was passed a null value")
        if (!stateHandle.contains("storeName")) {
            throw IllegalArgumentException("Required argument \"storeName\" is missing and does not have an android:defaultValue")
        }
        val storeName = stateHandle.get<String>("storeName")
                ?: throw IllegalArgumentException("Argument \"storeName\" is marked as non-null but was passed a null value")
        if (!stateHandle.contains("productDetails")) {
            throw IllegalArgumentException("Required argument \"productDetails\" is missing and does not have an android:defaultValue")
        }
        // This tests the class rather than the stored value, so if ProductDetails implemented
        // neither interface, every construction would fail here the same way.
        if (!Parcelable::class.java.isAssignableFrom(ProductDetails::class.java) && !Serializable::class.java.isAssignableFrom(ProductDetails::class.java)) {
            throw UnsupportedOperationException(ProductDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        val productDetails = stateHandle.get<ProductDetails>("productDetails")
                ?: throw IllegalArgumentException("Argument \"productDetails\" is marked as non-null but was passed a null value")
        if (!stateHandle.contains("productInfo")) {
            throw IllegalArgumentException("Required argument \"productInfo\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(ProductInfo::class.java) && !Serializable::class.java.isAssignableFrom(ProductInfo::class.java)) {
            throw UnsupportedOperationException(ProductInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        val productInfo = stateHandle.get<ProductInfo>("productInfo")
                ?: throw IllegalArgumentException("Argument \"productInfo\" is marked as non-null but was passed a null value")
        if (!stateHandle.contains("inStock")) {
            throw IllegalArgumentException("Required argument \"inStock\" is missing and does not have an android:defaultValue")
        }
        // get yields a boxed Int?. Unlike Bundle.getInt there is no default of 0, so a stored null
        // is rejected instead of being read as zero.
        val inStock = stateHandle.get<Int>("inStock")
                ?: throw IllegalArgumentException("Argument \"inStock\" of type integer does not support null values")
        // All five values are non-null by this point, so args is built in one step and every field
        // is set.
        args = ReservationFragmentArgs(branchNumber, storeName, productDetails, productInfo, inStock)
    }
}
