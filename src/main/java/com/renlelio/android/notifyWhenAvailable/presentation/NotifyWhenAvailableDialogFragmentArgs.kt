/*
 * Holds navigation arguments with the same five fields, keys, defaults and error rules as
 * NotifyWhenAvailableBottomSheetDialogFragmentArgs, so a bundle produced by either class's
 * toBundle can be read by the other's fromBundle. toBundle writes each field into a new Bundle;
 * fromBundle validates the bundle and rebuilds the object, throwing IllegalArgumentException when
 * a required value is missing or null.
 */
package com.renlelio.android.notifyWhenAvailable.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.renlelio.android.core.models.notify_availability.FromNotifyWhenAvailable
import com.renlelio.android.core.models.notify_availability.BravaZoProductDetails
import java.io.Serializable

data class NotifyWhenAvailableDialogFragmentArgs(
    val backInStockProductDetails: BravaZoProductDetails,
    val isOnPreorderLaunch: Boolean,
    val productTopLevelCategory: String,
    val hasFutureOrderFromDate: Boolean = false,
    val from: FromNotifyWhenAvailable = FromNotifyWhenAvailable.PDP,
) : NavArgs {
    /**
     * Every field is written, optional ones included, so fromBundle needs no default for a bundle
     * made here, except for from when its type is neither Parcelable nor Serializable.
     */
    fun toBundle() = Bundle().apply {
        // The interface test is on the declared class, so for a given build it always picks the
        // same branch, whatever instance is stored.
        if (Parcelable::class.java.isAssignableFrom(BravaZoProductDetails::class.java)) {
            putParcelable("backInStockProductDetails", this@NotifyWhenAvailableDialogFragmentArgs.backInStockProductDetails)
        } else if (Serializable::class.java.isAssignableFrom(BravaZoProductDetails::class.java)) {
            putSerializable("backInStockProductDetails", this@NotifyWhenAvailableDialogFragmentArgs.backInStockProductDetails as Serializable)
        } else {
            throw UnsupportedOperationException(
                BravaZoProductDetails::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        putBoolean("isOnPreorderLaunch", this@NotifyWhenAvailableDialogFragmentArgs.isOnPreorderLaunch)
        putBoolean("hasFutureOrderFromDate", this@NotifyWhenAvailableDialogFragmentArgs.hasFutureOrderFromDate)
        if (Parcelable::class.java.isAssignableFrom(FromNotifyWhenAvailable::class.java)) {
            // The cast lets this line compile whatever FromNotifyWhenAvailable implements; it only
            // runs after the check above has passed.
            putParcelable("from", this@NotifyWhenAvailableDialogFragmentArgs.from as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FromNotifyWhenAvailable::class.java)) {
            putSerializable("from", this@NotifyWhenAvailableDialogFragmentArgs.from as Serializable)
        }
        putString("productTopLevelCategory", this@NotifyWhenAvailableDialogFragmentArgs.productTopLevelCategory)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotifyWhenAvailableDialogFragmentArgs {
            val __backInStockProductDetails : BravaZoProductDetails?
            bundle.setClassLoader(NotifyWhenAvailableDialogFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("backInStockProductDetails")) {
                if (Parcelable::class.java.isAssignableFrom(BravaZoProductDetails::class.java) ||
                    Serializable::class.java.isAssignableFrom(BravaZoProductDetails::class.java)) {
                    // bundle.get returns the raw stored object; the check above is again on the
                    // class, so an unsupported type fails even when the key holds a value.
                    __backInStockProductDetails = bundle.get("backInStockProductDetails") as BravaZoProductDetails?
                } else {
                    throw UnsupportedOperationException(
                        BravaZoProductDetails::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A present key mapped to null is rejected separately from a missing key, because
                // backInStockProductDetails has no default.
                if (__backInStockProductDetails == null) {
                    throw IllegalArgumentException("Argument \"backInStockProductDetails\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"backInStockProductDetails\" is missing and does not have an android:defaultValue")
            }
            val __isOnPreorderLaunch : Boolean
            if (bundle.containsKey("isOnPreorderLaunch")) {
                __isOnPreorderLaunch = bundle.getBoolean("isOnPreorderLaunch")
            } else {
                throw IllegalArgumentException("Required argument \"isOnPreorderLaunch\" is missing and does not have an android:defaultValue")
            }
            val __hasFutureOrderFromDate : Boolean
            // Optional: a missing key gives false, matching the constructor default, while a
            // present key is read as stored.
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
                // A missing from falls back to PDP, but a present from holding null is still an
                // error, so callers must leave the key out rather than store null to get the
                // default.
                __from = FromNotifyWhenAvailable.PDP
            }
            val __productTopLevelCategory : String?
            if (bundle.containsKey("productTopLevelCategory")) {
                // getString returns null both for a stored null and for a non-String value under
                // this key, and the check below rejects either case.
                __productTopLevelCategory = bundle.getString("productTopLevelCategory")
                if (__productTopLevelCategory == null) {
                    throw IllegalArgumentException("Argument \"productTopLevelCategory\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productTopLevelCategory\" is missing and does not have an android:defaultValue")
            }
            return NotifyWhenAvailableDialogFragmentArgs(__backInStockProductDetails,
                    __isOnPreorderLaunch, __productTopLevelCategory, __hasFutureOrderFromDate, __from)
        }
    }
}
