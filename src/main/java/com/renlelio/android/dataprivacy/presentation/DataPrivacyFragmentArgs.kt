/*
 * Holds two navigation arguments for the data privacy screen and converts them to and from a
 * Bundle or a SavedStateHandle, under the keys fromSplash and fragmentConfiguration. The readers
 * fall back to false and null when a key is absent.
 */
package com.renlelio.android.dataprivacy.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import java.io.Serializable
import app.core.util.ArgumentsValidator

public data class DataPrivacyFragmentArgs(
    public val fromSplash: Boolean = false,
    public val fragmentConfiguration: FragmentConfiguration? = null
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("fromSplash", this.fromSplash)
        // The storage call is chosen from the declared type FragmentConfiguration, not from the
        // runtime value. Parcelable is tried first, then Serializable, and if the type is neither,
        // the key is not written at all. A null configuration is still written under the key.
        when {
            Parcelable::class.java.isAssignableFrom(FragmentConfiguration::class.java) -> {
                result.putParcelable("fragmentConfiguration", this.fragmentConfiguration as Parcelable?)
            }
            Serializable::class.java.isAssignableFrom(FragmentConfiguration::class.java) -> {
                result.putSerializable("fragmentConfiguration", this.fragmentConfiguration as Serializable?)
            }
        }
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): DataPrivacyFragmentArgs {
            // fromSplash is read only when ArgumentsValidator.containsArgument reports it for this
            // bundle, and otherwise defaults to false.
            val fromSplash = if (ArgumentsValidator.containsArgument(bundle, "bundle",
                    DataPrivacyFragmentArgs::class.java, "fromSplash")
            ) bundle.getBoolean("fromSplash") else false
            val fragmentConfigurationValue : FragmentConfiguration?
            if (bundle.containsKey("fragmentConfiguration")) {
                if (Parcelable::class.java.isAssignableFrom(FragmentConfiguration::class.java) ||
                    Serializable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
                    fragmentConfigurationValue = bundle.get("fragmentConfiguration") as FragmentConfiguration?
                } else {
                    throw UnsupportedOperationException(FragmentConfiguration::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                fragmentConfigurationValue = null
            }
            return DataPrivacyFragmentArgs(fromSplash, fragmentConfigurationValue)
        }

        /**
         * A missing or null fromSplash becomes false, and fragmentConfiguration is returned as
         * stored, with no type check before the typed get.
         */
        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DataPrivacyFragmentArgs =
            DataPrivacyFragmentArgs(
                savedStateHandle.get<Boolean>("fromSplash") ?: false,
                savedStateHandle.get<FragmentConfiguration>("fragmentConfiguration")
            )
    }
}
