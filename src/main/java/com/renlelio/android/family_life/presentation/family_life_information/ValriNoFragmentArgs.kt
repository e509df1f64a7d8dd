/*
 * Carries the screen's navigation arguments: a destination id and an optional
 * FragmentConfiguration. toBundle writes them under the keys "destinationId" and
 * "fragmentConfiguration", and fromBundle reads the same keys back. A missing key falls back to
 * the constructor defaults of 0 and null.
 */
package com.renlelio.android.family_life.presentation.family_life_information

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration

import java.io.Serializable

@Suppress("TooManyFunctions")
data class ValriNoFragmentArgs(
    val destinationId: Int = 0,
    val fragmentConfiguration: FragmentConfiguration? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("destinationId", this.destinationId)
        // The type check runs on the class, not the value, so a null configuration still takes a
        // branch and is stored as a null entry; if the class implements neither interface, the key
        // is not written at all.
        if (Parcelable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
            result.putParcelable("fragmentConfiguration", this.fragmentConfiguration as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
            result.putSerializable("fragmentConfiguration", this.fragmentConfiguration as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ValriNoFragmentArgs {
            // Set before reading so that a Parcelable configuration is unmarshalled with this
            // class's loader.
            bundle.classLoader = ValriNoFragmentArgs::class.java.classLoader
            val destination = if (bundle.containsKey("destinationId")) {
                bundle.getInt("destinationId")
            } else {
                0
            }
            val configuration = if (bundle.containsKey("fragmentConfiguration")) {
                // Throws only when the key is present and the class supports neither interface; a
                // bundle without the key never reaches this check.
                if (!(Parcelable::class.java.isAssignableFrom(FragmentConfiguration::class.java) || Serializable::class.java.isAssignableFrom(FragmentConfiguration::class.java))) {
                    throw UnsupportedOperationException(FragmentConfiguration::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // An entry stored as null comes back as null, matching the default.
                bundle["fragmentConfiguration"] as FragmentConfiguration?
            } else {
                null
            }
            return ValriNoFragmentArgs(destination, configuration)
        }
    }
}
