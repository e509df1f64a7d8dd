/*
 * Holds the capture screen's navigation arguments and rebuilds them from either a Bundle or a
 * SavedStateHandle. Both factories read the same three keys. The two Boolean flags are required,
 * and a missing one throws IllegalArgumentException. The configuration is optional and becomes
 * null when it is absent.
 */
package com.renlelio.android.scan.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import java.io.Serializable

data class CaptureFragmentArgs(
    val fromWishlist: Boolean,
    val fromInStore: Boolean,
    val fragmentConfiguration: FragmentConfiguration? =null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CaptureFragmentArgs {
            // Must run before any value is read, so that a parcelled configuration is loaded with
            // this class's loader; otherwise unparcelling it can fail with ClassNotFoundException.
            bundle.setClassLoader(CaptureFragmentArgs::class.java.classLoader)
            val __fromWishlist : Boolean
            // The containsKey check is needed because getBoolean returns false for a missing key,
            // which would hide an absent required argument.
            if (bundle.containsKey("from_wishlist")) {
                __fromWishlist = bundle.getBoolean("from_wishlist")
            } else {
                throw IllegalArgumentException("Required argument \"from_wishlist\" is missing and does not have an android:defaultValue")
            }
            val __fromInStore : Boolean
            if (bundle.containsKey("from_in_store")) {
                __fromInStore = bundle.getBoolean("from_in_store")
            } else {
                throw IllegalArgumentException("Required argument \"from_in_store\" is missing and does not have an android:defaultValue")
            }
            val __fragmentConfiguration : FragmentConfiguration?
            if (bundle.containsKey("fragmentConfiguration")) {
                // This check depends only on the class and not on the bundle contents, so for a
                // given build a present key is either always read or always throws
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(FragmentConfiguration::class.java) ||
                    Serializable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
                    __fragmentConfiguration = bundle.get("fragmentConfiguration") as FragmentConfiguration?
                } else {
                    throw UnsupportedOperationException(FragmentConfiguration::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __fragmentConfiguration = null
            }
            return CaptureFragmentArgs(__fromWishlist, __fromInStore, __fragmentConfiguration)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CaptureFragmentArgs = CaptureFragmentArgs(
            savedStateHandle.get<Boolean>("from_wishlist") ?: throw IllegalArgumentException("Required argument \"from_wishlist\" is missing"),
            savedStateHandle.get<Boolean>("from_in_store") ?: throw IllegalArgumentException("Required argument \"from_in_store\" is missing"),
            savedStateHandle.get<FragmentConfiguration?>("fragmentConfiguration"),
        )
    }
}
