/*
 * Carries the three navigation arguments of the reward details screen and converts them to and
 * from a Bundle or a SavedStateHandle. toBundle writes the voucher under "voucher" and both flags
 * under their property names, and fromBundle and fromSavedStateHandle read those same keys back,
 * so renaming a key in one place means renaming it in all three. The voucher is required in every
 * direction, while a missing flag falls back to false, so a source holding only a voucher yields
 * (voucher, false, false).
 */
package com.renlelio.android.account_mvvm.presentation.rewardDetails

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renlelio.android.core.db.entities.Voucher
import java.io.Serializable

/**
 * These defaults match the fallbacks used when a flag key is absent from a Bundle or a
 * SavedStateHandle.
 */
data class RewardDetailsFragmentArgs(
    val voucher: Voucher,
    val showChristmasAnimation: Boolean = false,
    val cardHasAttachedVoucher: Boolean = false,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The Voucher type is checked at runtime: Parcelable wins if the type implements both
        // interfaces, Serializable is the second choice, and any other type makes every call throw
        // before anything is written.
        if (Parcelable::class.java.isAssignableFrom(Voucher::class.java)) {
            result.putParcelable("voucher", this.voucher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Voucher::class.java)) {
            result.putSerializable("voucher", this.voucher as Serializable)
        } else {
            throw UnsupportedOperationException(
                Voucher::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }

        // Both flags are always written, even when false, so a bundle built here always contains
        // both keys.
        result.putBoolean("showChristmasAnimation", this.showChristmasAnimation)
        result.putBoolean("cardHasAttachedVoucher", this.cardHasAttachedVoucher)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RewardDetailsFragmentArgs {
            // Lets the bundle resolve the Voucher class when the following get unparcels it.
            bundle.setClassLoader(RewardDetailsFragmentArgs::class.java.classLoader)
            // A missing voucher key throws at once, because only the two flags have defaults.
            if (!bundle.containsKey("voucher")) {
                throw IllegalArgumentException("Required argument \"voucher\" is missing and does not have an android:defaultValue")
            } else {
                val voucher: Voucher?
                if (!Parcelable::class.java.isAssignableFrom(Voucher::class.java) && !Serializable::class.java.isAssignableFrom(
                        Voucher::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        Voucher::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                } else {
                    // If the key holds a value of another type, this cast fails with a
                    // ClassCastException rather than the IllegalArgumentException below.
                    voucher = bundle.get("voucher") as Voucher?
                    if (voucher == null) {
                        throw IllegalArgumentException("Argument \"voucher\" is marked as non-null but was passed a null value.")
                    } else {
                        val showChristmasAnimation: Boolean
                        // getBoolean returns false when the key is present but holds a null or
                        // non-boolean value, so unlike fromSavedStateHandle this path never
                        // rejects a bad flag.
                        if (bundle.containsKey("showChristmasAnimation")) {
                            showChristmasAnimation = bundle.getBoolean("showChristmasAnimation")
                        } else {
                            showChristmasAnimation = false
                        }

                        val cardHasAttachedVoucher: Boolean
                        if (bundle.containsKey("cardHasAttachedVoucher")) {
                            cardHasAttachedVoucher = bundle.getBoolean("cardHasAttachedVoucher")
                        } else {
                            cardHasAttachedVoucher = false
                        }

                        return RewardDetailsFragmentArgs(voucher, showChristmasAnimation, cardHasAttachedVoucher)
                    }
                }
            }
        }

        /**
         * Reads the same keys from a SavedStateHandle, as the view model does at construction;
         * this path needs no class loader step.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RewardDetailsFragmentArgs {
            if (!savedStateHandle.contains("voucher")) {
                throw IllegalArgumentException("Required argument \"voucher\" is missing and does not have an android:defaultValue")
            } else {
                val voucher: Voucher?
                if (!Parcelable::class.java.isAssignableFrom(Voucher::class.java) && !Serializable::class.java.isAssignableFrom(
                        Voucher::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        Voucher::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                } else {
                    voucher = savedStateHandle.get<Voucher>("voucher")
                    if (voucher == null) {
                        throw IllegalArgumentException("Argument \"voucher\" is marked as non-null but was passed a null value")
                    } else {
                        val showChristmasAnimation: Boolean?
                        if (savedStateHandle.contains("showChristmasAnimation")) {
                            // Here a key that is present with a null value throws instead of
                            // defaulting to false, which is stricter than fromBundle.
                            showChristmasAnimation = savedStateHandle.get<Boolean>("showChristmasAnimation")
                            if (showChristmasAnimation == null) {
                                throw IllegalArgumentException("Argument \"showChristmasAnimation\" of type boolean does not support null values")
                            }
                        } else {
                            showChristmasAnimation = false
                        }

                        val cardHasAttachedVoucher: Boolean?
                        if (savedStateHandle.contains("cardHasAttachedVoucher")) {
                            cardHasAttachedVoucher = savedStateHandle.get<Boolean>("cardHasAttachedVoucher")
                            if (cardHasAttachedVoucher == null) {
                                throw IllegalArgumentException("Argument \"cardHasAttachedVoucher\" of type boolean does not support null values")
                            }
                        } else {
                            cardHasAttachedVoucher = false
                        }

                        return RewardDetailsFragmentArgs(voucher, showChristmasAnimation, cardHasAttachedVoucher)
                    }
                }
            }
        }
    }
}
