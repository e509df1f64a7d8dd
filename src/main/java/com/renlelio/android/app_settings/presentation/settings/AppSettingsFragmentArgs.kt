/*
 * Carries the settings screen's navigation arguments: a source page name that defaults to an empty
 * string, and an optional FragmentConfiguration. The class converts these to a Bundle and back,
 * and can also build them from a SavedStateHandle. Each conversion checks at runtime whether
 * FragmentConfiguration is Parcelable or Serializable to choose how it is stored. A missing key
 * falls back to its default. A fromPageName key that is present but null throws
 * IllegalArgumentException.
 */
package com.renlelio.android.app_settings.presentation.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import java.io.Serializable

data class AppSettingsFragmentArgs(
    val fromPageName: String = "",
    val fragmentConfiguration: FragmentConfiguration? = null
) : NavArgs {
    /**
     * The casts run only in the branch whose isAssignableFrom check has proved the interface, so
     * the cast warning is suppressed.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("fromPageName", this.fromPageName)
        // Parcelable is checked first and Serializable only if it fails; if the type is neither,
        // the configuration is left out of the bundle without an error.
        if (!Parcelable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
            if (Serializable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
                result.putSerializable("fragmentConfiguration", this.fragmentConfiguration as
                        Serializable?)
            }
        } else {
            result.putParcelable("fragmentConfiguration", this.fragmentConfiguration as
                    Parcelable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AppSettingsFragmentArgs {
            // The class loader is set so that a parcelled FragmentConfiguration can be read back
            // with app classes.
            bundle.classLoader = AppSettingsFragmentArgs::class.java.classLoader
            val __fromPageName : String?
            if (bundle.containsKey("fromPageName")) {
                __fromPageName = bundle.getString("fromPageName")
                // An absent key yields "", but a key stored with a null value is rejected, because
                // the property is non-null.
                if (__fromPageName == null) {
                    throw IllegalArgumentException("Argument \"fromPageName\" is marked as non-null but was passed a null value.")
                }
            } else {
                __fromPageName = ""
            }
            val __fragmentConfiguration : FragmentConfiguration?
            if (bundle.containsKey("fragmentConfiguration")) {
                // Unlike toBundle, reading throws UnsupportedOperationException when the type is
                // neither Parcelable nor Serializable, but only if the key is present.
                if (Parcelable::class.java.isAssignableFrom(FragmentConfiguration::class.java) ||
                        Serializable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
                    // bundle.get returns the stored object whichever way it was written, so one
                    // cast covers both the Parcelable and the Serializable case.
                    __fragmentConfiguration = bundle.get("fragmentConfiguration") as FragmentConfiguration?
                } else {
                    throw UnsupportedOperationException(FragmentConfiguration::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __fragmentConfiguration = null
            }
            return AppSettingsFragmentArgs(__fromPageName, __fragmentConfiguration)
        }

        /**
         * Mirrors fromBundle with the same defaults and errors, but reads the values from a
         * SavedStateHandle, for example one restored for a view model.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AppSettingsFragmentArgs {
            val __fromPageName : String?
            if (savedStateHandle.contains("fromPageName")) {
                __fromPageName = savedStateHandle["fromPageName"]
                if (__fromPageName == null) {
                    throw IllegalArgumentException("Argument \"fromPageName\" is marked as non-null but was passed a null value")
                }
            } else {
                __fromPageName = ""
            }
            val __fragmentConfiguration : FragmentConfiguration?
            if (savedStateHandle.contains("fragmentConfiguration")) {
                if (Parcelable::class.java.isAssignableFrom(FragmentConfiguration::class.java) ||
                        Serializable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
                    __fragmentConfiguration = savedStateHandle["fragmentConfiguration"]
                } else {
                    throw UnsupportedOperationException(FragmentConfiguration::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __fragmentConfiguration = null
            }
            return AppSettingsFragmentArgs(__fromPageName, __fragmentConfiguration)
        }
    }
}
