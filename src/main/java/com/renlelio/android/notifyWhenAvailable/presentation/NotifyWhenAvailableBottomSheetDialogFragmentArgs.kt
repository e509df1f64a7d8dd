/*
 * Carries the arguments of a navigation destination and converts them to and from a Bundle under
 * fixed string keys. toBundle writes each field; fromBundle sets the bundle's class loader, reads
 * each key, throws IllegalArgumentException when a required key is missing or holds null, and
 * fills hasFutureOrderFromDate and from with the same defaults as the constructor. The product
 * details and the from value are stored as Parcelable or Serializable, depending on which
 * interface their class implements; this is checked on the class at run time, not on the instance.
 */
package com.renlelio.android.notifyWhenAvailable.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.renlelio.android.core.models.notify_availability.FromNotifyWhenAvailable
import com.renlelio.android.core.models.notify_availability.BravaZoProductDetails
import java.io.Serializable

data class NotifyWhenAvailableBottomSheetDialogFragmentArgs(
    val backInStockProductDetails: BravaZoProductDetails,
    val isOnPreorderLaunch: Boolean,
    val productTopLevelCategory: String,
    val hasFutureOrderFromDate: Boolean = false,
    val from: FromNotifyWhenAvailable = FromNotifyWhenAvailable.PDP,
) : NavArgs {
    /**
     * Key names here must match those read in fromBundle, or the round trip breaks; the Parcelable
     * branch is tested first, so a class implementing both interfaces is stored as Parcelable.
     */
    fun toBundle() = Bundle().apply {
        if (Parcelable::class.java.isAssignableFrom(BravaZoProductDetails::class.java)) {
            putParcelable("backInStockProductDetails", this@NotifyWhenAvailableBottomSheetDialogFragmentArgs.backInStockProductDetails)
        } else if (Serializable::class.java.isAssignableFrom(BravaZoProductDetails::class.java)) {
            putSerializable("backInStockProductDetails", this@NotifyWhenAvailableBottomSheetDialogFragmentArgs.backInStockProductDetails as Serializable)
        } else {
            // Reached only when BravaZoProductDetails implements neither interface, so every
            // instance fails in the same way.
            throw UnsupportedOperationException(
                BravaZoProductDetails::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        putBoolean("isOnPreorderLaunch", this@NotifyWhenAvailableBottomSheetDialogFragmentArgs.isOnPreorderLaunch)
        putBoolean("hasFutureOrderFromDate", this@NotifyWhenAvailableBottomSheetDialogFragmentArgs.hasFutureOrderFromDate)
        // Unlike the product details, a from type that is neither Parcelable nor Serializable is
        // skipped without an error, and fromBundle then reads it back as PDP.
        if (Parcelable::class.java.isAssignableFrom(FromNotifyWhenAvailable::class.java)) {
            putParcelable("from", this@NotifyWhenAvailableBottomSheetDialogFragmentArgs.from as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FromNotifyWhenAvailable::class.java)) {
            putSerializable("from", this@NotifyWhenAvailableBottomSheetDialogFragmentArgs.from as Serializable)
        }
        putString("productTopLevelCategory", this@NotifyWhenAvailableBottomSheetDialogFragmentArgs.productTopLevelCategory)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotifyWhenAvailableBottomSheetDialogFragmentArgs {
            val __backInStockProductDetails : BravaZoProductDetails?
            bundle.setClassLoader(NotifyWhenAvailableBottomSheetDialogFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("backInStockProductDetails")) {
                if (Parcelable::class.java.isAssignableFrom(BravaZoProductDetails::class.java) ||
                    Serializable::class.java.isAssignableFrom(BravaZoProductDetails::class.java)) {
                    // The nullable cast lets a stored null reach the check below; a value of
                    // another type throws ClassCastException here.
                    __backInStockProductDetails = bundle.get("backInStockProductDetails") as BravaZoProductDetails?
                } else {
                    throw UnsupportedOperationException(
                        BravaZoProductDetails::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__backInStockProductDetails == null) {
                    throw IllegalArgumentException("Argument \"backInStockProductDetails\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"backInStockProductDetails\" is missing and does not have an android:defaultValue")
            }
            val __isOnPreorderLaunch : Boolean
            // containsKey is needed because getBoolean returns false for an absent key, which
            // would hide a missing required argument.
            if (bundle.containsKey("isOnPreorderLaunch")) {
                __isOnPreorderLaunch = bundle.getBoolean("isOnPreorderLaunch")
            } else {
                throw IllegalArgumentException("Required argument \"isOnPreorderLaunch\" is missing and does not have an android:defaultValue")
            }
            val __hasFutureOrderFromDate : Boolean
            // Example: a bundle holding only backInStockProductDetails, isOnPreorderLaunch and
            // productTopLevelCategory yields hasFutureOrderFromDate false and from PDP.
            if (bundle.containsKey("hasFutureOrderFromDate")) {
                __hasFutureOrderFromDate = bundle.getBoolean("hasFutureOrderFromDate")
            } else {
                __hasFutureOrderFromDate = false
            }
            val __from : FromNotifyWhenAvailable?
            if (bundle.containsKey("from")) {
                if (Parcelable::class.java.isAssignableFrom(FromNotifyWhenAvailable::class.java) ||
                    Serializable::class.java.isAssignableFrom(FromNotifyWhenAvailable::class.java)) {
                    __from = bundle.get("from") as FromNotifyWhenAvailable?
                } else {
                    throw UnsupportedOperationException(
                        FromNotifyWhenAvailable::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__from == null) {
                    throw IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.")
                }
            } else {
                __from = FromNotifyWhenAvailable.PDP
            }
            val __productTopLevelCategory : String?
            if (bundle.containsKey("productTopLevelCategory")) {
                __productTopLevelCategory = bundle.getString("productTopLevelCategory")
                if (__productTopLevelCategory == null) {
                    throw IllegalArgumentException("Argument \"productTopLevelCategory\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productTopLevelCategory\" is missing and does not have an android:defaultValue")
            }
            // Positional arguments follow the constructor order, not the order the keys were read:
            // details, preorder flag, category, future-order flag, from.
            return NotifyWhenAvailableBottomSheetDialogFragmentArgs(__backInStockProductDetails,
                    __isOnPreorderLaunch, __productTopLevelCategory, __hasFutureOrderFromDate, __from)
        }
    }
}
