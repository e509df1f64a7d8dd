/*
 * Holds the arguments for the orders tab host: a starting pager position, two flags and an
 * optional configuration, each with a default. toBundle stores every field under its own key, and
 * fromBundle rebuilds the object, using the defaults for any missing key. An empty Bundle
 * therefore yields position 0, both flags false and no configuration. equals, hashCode and
 * toString cover all four fields.
 */
package com.renlelio.android.order.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import java.io.Serializable

/**
 * These defaults match the ones fromBundle uses for absent keys, so constructing with no arguments
 * equals reading an empty Bundle.
 */
class ObleLixTabHostFragmentArgs(
    val ordersPagerPosition: Int = 0,
    val navigateFromInStoreJoinNow: Boolean = false,
    val showReturnBanner: Boolean = false,
    val fragmentConfiguration: FragmentConfiguration? = null
) : NavArgs {
    fun toBundle() = Bundle().apply {
        // The position is written as given; nothing here checks it against the number of pages.
        putInt("ordersPagerPosition", this@ObleLixTabHostFragmentArgs.ordersPagerPosition)
        putBoolean("navigateFromInStoreJoinNow", this@ObleLixTabHostFragmentArgs.navigateFromInStoreJoinNow)
        putBoolean("showReturnBanner", this@ObleLixTabHostFragmentArgs.showReturnBanner)
        // The write path is picked from the declared configuration type; if that type is neither
        // Parcelable nor Serializable, the key is skipped and reading it back gives null.
        if (Parcelable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
            putParcelable("fragmentConfiguration", this@ObleLixTabHostFragmentArgs.fragmentConfiguration as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
            putSerializable("fragmentConfiguration", this@ObleLixTabHostFragmentArgs.fragmentConfiguration as Serializable?)
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ObleLixTabHostFragmentArgs {
            // Assigned before any read so that a stored configuration is rebuilt with this
            // module's class loader.
            bundle.classLoader = ObleLixTabHostFragmentArgs::class.java.classLoader
            val __ordersPagerPosition : Int
            // Unlike the no-tabs arguments, no key here is required: each missing key falls back
            // to the constructor default.
            if (bundle.containsKey("ordersPagerPosition")) {
                __ordersPagerPosition = bundle.getInt("ordersPagerPosition")
            } else {
                __ordersPagerPosition = 0
            }
            val __navigateFromInStoreJoinNow : Boolean
            if (bundle.containsKey("navigateFromInStoreJoinNow")) {
                __navigateFromInStoreJoinNow = bundle.getBoolean("navigateFromInStoreJoinNow")
            } else {
                __navigateFromInStoreJoinNow = false
            }
            val __showReturnBanner : Boolean
            if (bundle.containsKey("showReturnBanner")) {
                __showReturnBanner = bundle.getBoolean("showReturnBanner")
            } else {
                __showReturnBanner = false
            }
            val __fragmentConfiguration : FragmentConfiguration?
            if (bundle.containsKey("fragmentConfiguration")) {
                // A present key is cast directly; a type that is neither Parcelable nor
                // Serializable throws here, although toBundle would have skipped writing it.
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
            return ObleLixTabHostFragmentArgs(__ordersPagerPosition, __navigateFromInStoreJoinNow,
                    __showReturnBanner, __fragmentConfiguration)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ObleLixTabHostFragmentArgs

        if (ordersPagerPosition != other.ordersPagerPosition) return false
        if (navigateFromInStoreJoinNow != other.navigateFromInStoreJoinNow) return false
        if (showReturnBanner != other.showReturnBanner) return false
        if (fragmentConfiguration != other.fragmentConfiguration) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are folded with factor 31 in declaration order; a null configuration contributes
        // 0.
        var result = ordersPagerPosition.hashCode()
        result = 31 * result + navigateFromInStoreJoinNow.hashCode()
        result = 31 * result + showReturnBanner.hashCode()
        result = 31 * result + fragmentConfiguration.hashCode()
        return result
    }

    override fun toString(): String {
        return "ObleLixTabHostFragmentArgs(ordersPagerPosition=$ordersPagerPosition, navigateFromInStoreJoinNow=$navigateFromInStoreJoinNow, showReturnBanner=$showReturnBanner, fragmentConfiguration=$fragmentConfiguration)"
    }
}
