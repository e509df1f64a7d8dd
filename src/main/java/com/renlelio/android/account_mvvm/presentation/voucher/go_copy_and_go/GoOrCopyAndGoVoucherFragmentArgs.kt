/*
 * Carries the voucher screen's navigation arguments: a required Voucher and a
 * cardHasAttachedVoucher flag that defaults to false. toBundle writes both under fixed keys, and
 * fromBundle or fromSavedStateHandle rebuild the args from those same keys, so renaming a key on
 * one side breaks the other.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.go_copy_and_go

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renlelio.android.core.db.entities.Voucher
import java.io.Serializable

data class GoOrCopyAndGoVoucherFragmentArgs(
    val voucher: Voucher,

    val cardHasAttachedVoucher: Boolean = false
) : NavArgs {
    /**
     * putParcelable needs Voucher to be Parcelable; the flag is always written, even when it is
     * false.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelable("voucher", voucher)
        result.putBoolean("cardHasAttachedVoucher", cardHasAttachedVoucher)
        return result
    }

    companion object {
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GoOrCopyAndGoVoucherFragmentArgs {
            // A missing or null voucher throws IllegalArgumentException, while a missing flag
            // falls back to false.
            val voucher = savedStateHandle.get<Voucher>("voucher")
                ?: throw IllegalArgumentException("Required argument \"voucher\" is missing or null")
            return GoOrCopyAndGoVoucherFragmentArgs(voucher, savedStateHandle.get<Boolean>("cardHasAttachedVoucher") ?: false)
        }

        @JvmStatic
        fun fromBundle(bundle: Bundle): GoOrCopyAndGoVoucherFragmentArgs {
            var cardHasAttachedVoucher: Boolean
            // The class loader is set before reading so the bundle can unmarshal the Voucher class
            // when get is called.
            bundle.classLoader = GoOrCopyAndGoVoucherFragmentArgs::class.java.classLoader
            // The voucher key decides the outcome: without it the method throws at the end, and
            // with it the type check and null check run before the flag is read.
            if (bundle.containsKey("voucher")) {
                var voucher: Voucher?
                if (Parcelable::class.java.isAssignableFrom(Voucher::class.java)
                    || Serializable::class.java.isAssignableFrom(Voucher::class.java)
                ) {
                    voucher = bundle.get("voucher") as Voucher?
                    if (voucher == null) {
                        throw IllegalArgumentException("Argument \"voucher\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Voucher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // For example, a bundle holding only a voucher yields cardHasAttachedVoucher
                // false.
                if (bundle.containsKey("cardHasAttachedVoucher")) {
                    cardHasAttachedVoucher = bundle.getBoolean("cardHasAttachedVoucher")
                } else {
                    cardHasAttachedVoucher = false
                }
                return GoOrCopyAndGoVoucherFragmentArgs(
                    voucher = voucher,
                    cardHasAttachedVoucher = cardHasAttachedVoucher
                )
            } else {
                throw IllegalArgumentException("Required argument \"voucher\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
