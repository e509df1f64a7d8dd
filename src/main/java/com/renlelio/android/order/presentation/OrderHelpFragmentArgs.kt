/*
 * Navigation arguments for the order help screen: a page name and an optional
 * FragmentConfiguration. toBundle writes them to a Bundle and fromBundle reads them back, under
 * the keys fromPageName and fragmentConfiguration.
 */
package com.renlelio.android.order.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import java.io.Serializable
import app.core.util.ArgumentsValidator

data class OrderHelpFragmentArgs(
    val fromPageName: String = "",
    val fragmentConfiguration: FragmentConfiguration? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("fromPageName", this.fromPageName)
        // The configuration is stored as Parcelable if its class implements Parcelable, else as
        // Serializable, else it is left out. A null value is still written under the key.
        if (Parcelable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
            result.putParcelable("fragmentConfiguration", this.fragmentConfiguration as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
            result.putSerializable("fragmentConfiguration", this.fragmentConfiguration as Serializable?)
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderHelpFragmentArgs {
            // The page name is read only when the validator reports the argument. A stored null
            // throws IllegalArgumentException, and a missing value falls back to the constructor
            // default.
            val fromPageName = if (ArgumentsValidator.hasArgument(bundle, "bundle", OrderHelpFragmentArgs::class.java, "fromPageName")) {
                bundle.getString("fromPageName") ?: throw IllegalArgumentException("Argument \"fromPageName\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }

            val fragmentConfiguration = if (bundle.containsKey("fragmentConfiguration")) {
                // A class that is neither Parcelable nor Serializable fails here with
                // UnsupportedOperationException before any read. A missing key gives null.
                if (!Parcelable::class.java.isAssignableFrom(FragmentConfiguration::class.java) && !Serializable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
                    throw UnsupportedOperationException(FragmentConfiguration::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                bundle.get("fragmentConfiguration") as FragmentConfiguration?
            } else {
                null
            }

            return OrderHelpFragmentArgs(fromPageName, fragmentConfiguration)
        }
    }
}
