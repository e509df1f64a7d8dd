/*
 * Carries the two navigation arguments of the voucher screen and converts them to and from a
 * Bundle or a SavedStateHandle. The voucher is required, and both readers throw
 * IllegalArgumentException when its key is absent or holds null. showChristmasAnimation falls back
 * to false when its key is missing. toBundle writes both keys under the same names the readers
 * look up, so a round trip returns an equal instance.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.show

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renlelio.android.core.db.entities.Voucher
import java.io.Serializable
import app.core.util.ArgumentsValidator

data class ShowVoucherFragmentArgs(
    val voucher: Voucher,
    val showChristmasAnimation: Boolean
): NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelable("voucher", voucher)
        result.putBoolean("showChristmasAnimation", showChristmasAnimation)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShowVoucherFragmentArgs {
            // The lookup goes through ArgumentsValidator with this class and the voucher key; a
            // false result is treated as a missing voucher.
            if (!ArgumentsValidator.hasArgument(bundle, "bundle", ShowVoucherFragmentArgs::class.java, "voucher")) {
                throw IllegalArgumentException("Required argument \"voucher\" is missing and does not have an android:defaultValue")
            }
            // The check is on the Voucher class itself, not on the passed value, so for a given
            // build it either always passes or always throws.
            if (!Parcelable::class.java.isAssignableFrom(Voucher::class.java) && !Serializable::class.java.isAssignableFrom(Voucher::class.java)) throw UnsupportedOperationException(Voucher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            val voucher: Voucher = bundle.get("voucher") as Voucher? ?: throw IllegalArgumentException("Argument \"voucher\" is marked as non-null but was passed a null value.")
            // A present key is read with getBoolean; an absent key gives false rather than an
            // error, unlike the voucher.
            val showChristmasAnimation: Boolean = if (bundle.containsKey("showChristmasAnimation")) {
                bundle.getBoolean("showChristmasAnimation")
            } else {
                false
            }
            return ShowVoucherFragmentArgs(voucher, showChristmasAnimation)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ShowVoucherFragmentArgs {
            if (!savedStateHandle.contains("voucher")) {
                throw IllegalArgumentException("Required argument \"voucher\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(Voucher::class.java) && !Serializable::class.java.isAssignableFrom(Voucher::class.java)) throw UnsupportedOperationException(Voucher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            val voucher: Voucher = savedStateHandle.get<Voucher>("voucher") ?: throw IllegalArgumentException("Argument \"voucher\" is marked as non-null but was passed a null value")
            val showChristmasAnimation: Boolean = if (savedStateHandle.contains("showChristmasAnimation")) {
                // Unlike the Bundle path, a key that is present but maps to null throws here
                // instead of defaulting to false.
                savedStateHandle.get<Boolean>("showChristmasAnimation") ?: throw IllegalArgumentException("Argument \"showChristmasAnimation\" of type boolean does not support null values")
            } else {
                false
            }
            return ShowVoucherFragmentArgs(voucher, showChristmasAnimation)
        }
    }
}
