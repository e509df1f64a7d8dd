/*
 * Carries the single required voucher argument for the competition-or-spend voucher screen between
 * a navigation Bundle, a SavedStateHandle and typed code. toBundle writes it under the key
 * "voucher", and both factory methods read that same key back, so the key must match in all three
 * places. Each factory throws instead of returning when the voucher is absent or null.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.competition_and_spend

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renlelio.android.core.db.entities.Voucher
import java.io.Serializable

data class CompetitionOrSpendVoucherFragmentArgs(
    val voucher: Voucher
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelable("voucher", voucher)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    companion object {
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CompetitionOrSpendVoucherFragmentArgs {
            // get returns null both when the key is missing and when a null was stored, so this
            // one exception covers both cases.
            val voucher = savedStateHandle.get<Voucher>("voucher")
                ?: throw IllegalArgumentException("Required argument \"voucher\" is missing or null")
            return CompetitionOrSpendVoucherFragmentArgs(voucher)
        }

        @JvmStatic
        fun fromBundle(bundle: Bundle): CompetitionOrSpendVoucherFragmentArgs {
            // The class loader is set before get so the bundle can unparcel the Voucher class.
            bundle.classLoader = CompetitionOrSpendVoucherFragmentArgs::class.java.classLoader
            if (bundle.containsKey("voucher")) {
                if (Parcelable::class.java.isAssignableFrom(Voucher::class.java) ||
                        Serializable::class.java.isAssignableFrom(Voucher::class.java)) {
                    val voucher = bundle.get("voucher") as Voucher?
                    if (voucher == null) {
                        throw IllegalArgumentException("Argument \"voucher\" is marked as non-null but was passed a null value.")
                    }
                    return CompetitionOrSpendVoucherFragmentArgs(voucher)
                } else {
                    throw UnsupportedOperationException(Voucher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"voucher\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
