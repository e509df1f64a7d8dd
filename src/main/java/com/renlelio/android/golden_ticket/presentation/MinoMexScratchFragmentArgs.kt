/*
 * Rebuilds the scratch screen's navigation arguments from a Bundle. Each of the two keys is
 * optional: a missing key gives null, and a present key is read untyped and cast to its class,
 * after a check that the class can be stored in a Bundle.
 */
package com.renlelio.android.golden_ticket.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import java.io.Serializable

/**
 * Both fields default to null, matching what fromBundle produces for a missing key.
 */
data class MinoMexScratchFragmentArgs(
    val minoMex: Voucher? = null,
    val fragmentConfiguration: FragmentConfiguration? = null
) : NavArgs {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MinoMexScratchFragmentArgs {
            // The class loader is set before any read so Parcelable values of these app classes
            // can be unmarshalled.
            bundle.setClassLoader(MinoMexScratchFragmentArgs::class.java.classLoader)
            return MinoMexScratchFragmentArgs(
                minoMex = if (bundle.containsKey("minoMex")) {
                    // The check runs on the declared Voucher class, not on the stored value, so it
                    // throws whenever Voucher implements neither interface, whatever the bundle
                    // holds.
                    if (!Parcelable::class.java.isAssignableFrom(Voucher::class.java) && !Serializable::class.java.isAssignableFrom(Voucher::class.java)) {
                        throw UnsupportedOperationException(Voucher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    // A key present with a null value yields null; a value of another type throws
                    // ClassCastException.
                    bundle["minoMex"] as Voucher?
                } else {
                    null
                },
                fragmentConfiguration = if (bundle.containsKey("fragmentConfiguration")) {
                    if (!Parcelable::class.java.isAssignableFrom(FragmentConfiguration::class.java) && !Serializable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
                        throw UnsupportedOperationException(FragmentConfiguration::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    // Same rules as minoMex: a null value yields null, and a value of the wrong
                    // type fails the cast.
                    bundle["fragmentConfiguration"] as FragmentConfiguration?
                } else {
                    null
                }
            )
        }
    }
}
