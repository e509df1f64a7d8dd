/*
 * Carries the help and contact screen's two navigation arguments to and from a Bundle under the
 * keys "fragmentConfiguration" and "fromPageName". toBundle writes both values, and fromBundle
 * reads them back. When a key is absent, fromBundle fills in null for the configuration and an
 * empty string for the page name.
 */
package com.renlelio.android.account_mvvm.presentation.help_and_contact

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import java.io.Serializable

data class HelpAndContactFragmentArgs(
    val fragmentConfiguration: FragmentConfiguration? = null,
    val fromPageName: String = ""
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The configuration is stored as Parcelable when its class implements Parcelable,
        // otherwise as Serializable; if it implements neither, the key is not written.
        if (Parcelable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
            result.putParcelable("fragmentConfiguration", this.fragmentConfiguration as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
            result.putSerializable(
                "fragmentConfiguration",
                this.fragmentConfiguration as Serializable?
            )
        }
        result.putString("fromPageName", this.fromPageName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HelpAndContactFragmentArgs {
            // The class loader is set before reading so that a Parcelable configuration can be
            // rebuilt with this module's classes.
            bundle.classLoader = HelpAndContactFragmentArgs::class.java.classLoader
            val __fragmentConfiguration: FragmentConfiguration?
            if (bundle.containsKey("fragmentConfiguration")) {
                val fragmentConfiguration = if (
                    Parcelable::class.java.isAssignableFrom(FragmentConfiguration::class.java) ||
                    Serializable::class.java.isAssignableFrom(
                        FragmentConfiguration::class.java
                    )
                ) {
                    bundle.get("fragmentConfiguration") as FragmentConfiguration?
                } else {
                    // This is reached only when the key exists but the class implements neither
                    // interface, the same case in which toBundle writes nothing.
                    throw UnsupportedOperationException(
                        FragmentConfiguration::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                __fragmentConfiguration = fragmentConfiguration
            } else {
                __fragmentConfiguration = null
            }
            val __fromPageName: String
            if (bundle.containsKey("fromPageName")) {
                // A key that is present but holds null is rejected, while a missing key falls back
                // to an empty string.
                val fromPageName = bundle.getString("fromPageName")
                    ?: throw IllegalArgumentException(
                        "Argument \"fromPageName\" is marked as non-null but was passed a null value."
                    )
                __fromPageName = fromPageName
            } else {
                __fromPageName = ""
            }
            return HelpAndContactFragmentArgs(__fragmentConfiguration, __fromPageName)
        }
    }
}
