/*
 * Carries the arguments for the multi-channel voucher screen: a required Voucher and an optional
 * flag that defaults to false. toBundle writes both under the keys voucher and
 * cardHasAttachedVoucher, and fromBundle and fromSavedStateHandle read the same keys back, so a
 * key renamed in one place must be renamed in all three.
 */
package app.vouchers.navigation

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renlelio.android.core.db.entities.Voucher
import java.io.Serializable

data class MultiChannelVoucherFragmentArgs(
    val voucher: Voucher,
    val cardHasAttachedVoucher: Boolean
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // Writing the voucher as a Parcelable requires Voucher to implement Parcelable, which
        // fromBundle also relies on when reading it back.
        result.putParcelable("voucher", voucher)
        result.putBoolean("cardHasAttachedVoucher", cardHasAttachedVoucher)
        return result
    }

    companion object {
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MultiChannelVoucherFragmentArgs {
            // A missing or null voucher is an error; a missing flag simply becomes false.
            val voucher = savedStateHandle.get<Voucher>("voucher")
                ?: throw IllegalArgumentException("Required argument \"voucher\" is missing or null")
            return MultiChannelVoucherFragmentArgs(voucher, savedStateHandle.get<Boolean>("cardHasAttachedVoucher") ?: false)
        }

        @SuppressLint("UnsafeOptInUsageError")
        @JvmStatic
        fun fromBundle(bundle: Bundle): MultiChannelVoucherFragmentArgs {
            // The class loader is set before reading so the Bundle can rebuild the Voucher.
            bundle.classLoader = MultiChannelVoucherFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("voucher")) {
                throw IllegalArgumentException("Required argument \"voucher\" is missing and does not have an android:defaultValue")
            } else if (Parcelable::class.java.isAssignableFrom(Voucher::class.java) || Serializable::class.java.isAssignableFrom(Voucher::class.java)) {
                // A key that is present but holds null is rejected too, so the voucher argument is
                // never null.
                val voucher = bundle.get("voucher") as Voucher?
                    ?: throw IllegalArgumentException("Argument \"voucher\" is marked as non-null but was passed a null value.")
                val cardHasAttachedVoucher = if (bundle.containsKey("cardHasAttachedVoucher")) bundle.getBoolean("cardHasAttachedVoucher") else false
                return MultiChannelVoucherFragmentArgs(voucher, cardHasAttachedVoucher)
            } else {
                throw UnsupportedOperationException(Voucher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }
}
