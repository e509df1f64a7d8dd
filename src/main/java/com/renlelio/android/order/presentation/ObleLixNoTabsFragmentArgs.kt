/*
 * Carries a screen's three navigation arguments and converts them to and from a Bundle under fixed
 * keys. toBundle writes both flags and the configuration, and fromBundle reads them back. A value
 * survives this round trip when the configuration type is Parcelable or Serializable. Equality,
 * hash and text form cover all three fields, so two argument sets with equal values compare equal.
 */
package com.renlelio.android.order.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import java.io.Serializable

class ObleLixNoTabsFragmentArgs(
    val crmAvailable: Boolean,
    val isMyJl: Boolean,
    val fragmentConfiguration: FragmentConfiguration?
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putBoolean("crm_available", this@ObleLixNoTabsFragmentArgs.crmAvailable)
        putBoolean("is_my_jl", this@ObleLixNoTabsFragmentArgs.isMyJl)
        // The branch follows the configuration's declared type, not the runtime value; if that
        // type is neither Parcelable nor Serializable, no configuration key is written and
        // fromBundle then yields null.
        if (Parcelable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
            putParcelable("fragmentConfiguration", this@ObleLixNoTabsFragmentArgs.fragmentConfiguration as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
            putSerializable("fragmentConfiguration", this@ObleLixNoTabsFragmentArgs.fragmentConfiguration as Serializable?)
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ObleLixNoTabsFragmentArgs {
            // Set before any read so that a Parcelable or Serializable configuration can be
            // rebuilt with this module's classes.
            bundle.classLoader = ObleLixNoTabsFragmentArgs::class.java.classLoader
            val __crmAvailable : Boolean
            // Both flags are required: a bundle missing either key throws instead of falling back
            // to false.
            if (bundle.containsKey("crm_available")) {
                __crmAvailable = bundle.getBoolean("crm_available")
            } else {
                throw IllegalArgumentException("Required argument \"crm_available\" is missing and does not have an android:defaultValue")
            }
            val __isMyJl : Boolean
            if (bundle.containsKey("is_my_jl")) {
                __isMyJl = bundle.getBoolean("is_my_jl")
            } else {
                throw IllegalArgumentException("Required argument \"is_my_jl\" is missing and does not have an android:defaultValue")
            }
            val __fragmentConfiguration : FragmentConfiguration?
            if (bundle.containsKey("fragmentConfiguration")) {
                if (Parcelable::class.java.isAssignableFrom(FragmentConfiguration::class.java) ||
                        Serializable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
                    __fragmentConfiguration = bundle.get("fragmentConfiguration") as FragmentConfiguration?
                } else {
                    throw UnsupportedOperationException(FragmentConfiguration::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __fragmentConfiguration = null
            }
            return ObleLixNoTabsFragmentArgs(__crmAvailable, __isMyJl, __fragmentConfiguration)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ObleLixNoTabsFragmentArgs

        if (crmAvailable != other.crmAvailable) return false
        if (isMyJl != other.isMyJl) return false
        if (fragmentConfiguration != other.fragmentConfiguration) return false

        return true
    }

    override fun hashCode(): Int {
        var result = crmAvailable.hashCode()
        result = 31 * result + isMyJl.hashCode()
        // A null configuration hashes to 0 through Kotlin's nullable hashCode, so arguments
        // without one still hash.
        result = 31 * result + fragmentConfiguration.hashCode()
        return result
    }

    override fun toString(): String {
        return "ObleLixNoTabsFragmentArgs(crmAvailable=$crmAvailable, isMyJl=$isMyJl, fragmentConfiguration=$fragmentConfiguration)"
    }
}
