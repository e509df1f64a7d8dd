/*
 * Moves the book-and-show voucher and its animation flag in and out of navigation. toBundle writes
 * both under the keys "voucher" and "showChristmasAnimation". The two factories read the same keys
 * back from a Bundle or from a SavedStateHandle, and each throws when the voucher is absent.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.book_and_show

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renlelio.android.core.db.entities.Voucher

/**
 * The book-and-show voucher screen's arguments: the voucher, and whether the Christmas animation
 * plays (false when absent).
 */
data class BookAndShowVoucherFragmentArgs(
    val voucher: Voucher,
    val showChristmasAnimation: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelable("voucher", voucher)
        result.putBoolean("showChristmasAnimation", showChristmasAnimation)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookAndShowVoucherFragmentArgs {
            // Setting this class's loader before reading lets the bundle unparcel Voucher.
            bundle.setClassLoader(BookAndShowVoucherFragmentArgs::class.java.classLoader)
            // Bundle.getParcelable without a class argument is deprecated on newer API levels; the
            // suppression silences that warning.
            @Suppress("DEPRECATION")
            val voucher = bundle.getParcelable<Voucher>("voucher")
                ?: throw IllegalArgumentException("Required argument \"voucher\" is missing or null")
            // A missing flag reads as false here and in fromSavedStateHandle, the same as the
            // constructor default.
            return BookAndShowVoucherFragmentArgs(voucher, bundle.getBoolean("showChristmasAnimation", false))
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BookAndShowVoucherFragmentArgs {
            val voucher = savedStateHandle.get<Voucher>("voucher")
                ?: throw IllegalArgumentException("Required argument \"voucher\" is missing or null")
            return BookAndShowVoucherFragmentArgs(voucher, savedStateHandle.get<Boolean>("showChristmasAnimation") ?: false)
        }
    }
}
