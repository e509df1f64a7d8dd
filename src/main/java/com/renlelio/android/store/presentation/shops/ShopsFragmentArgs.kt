/*
 * Rebuilds the shops screen's navigation arguments: a required array of stores and an optional
 * FragmentConfiguration. Two entry points read the same keys, one from a Bundle and one from a
 * SavedStateHandle; both reject a missing or null "stores" value with IllegalArgumentException and
 * cast every element to Store, so a non-Store element fails with ClassCastException. An empty
 * array passes.
 */
package com.renlelio.android.store.presentation.shops

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renlelio.android.core.models.store.Store
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import java.io.Serializable

data class ShopsFragmentArgs(
    val stores: Array<Store>,
    val fragmentConfiguration: FragmentConfiguration? = null
) : NavArgs {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShopsFragmentArgs {
            val __fragmentConfiguration: FragmentConfiguration?
            bundle.setClassLoader(ShopsFragmentArgs::class.java.classLoader)
            require(bundle.containsKey("stores")) { "Required argument \"stores\" is missing and does not have an android:defaultValue" }
            // getParcelableArray returns Array<Parcelable>, so each element is cast to Store and
            // copied into a new typed array.
            val __stores = bundle.getParcelableArray("stores")?.map { it as Store }?.toTypedArray()
                ?: throw IllegalArgumentException("Argument \"stores\" is marked as non-null but was passed a null value.")
            __fragmentConfiguration = if (bundle.containsKey("fragmentConfiguration")) {
                // The check is on the class, not the value, so it gives the same answer on every
                // call; a present key holding null yields null.
                if (Parcelable::class.java.isAssignableFrom(FragmentConfiguration::class.java) ||
                    Serializable::class.java.isAssignableFrom(FragmentConfiguration::class.java)
                ) {
                    bundle.get("fragmentConfiguration") as FragmentConfiguration?
                } else {
                    throw UnsupportedOperationException(
                        "${FragmentConfiguration::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                null
            }
            return ShopsFragmentArgs(__stores, __fragmentConfiguration)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ShopsFragmentArgs {
            require(savedStateHandle.contains("stores")) { "Required argument \"stores\" is missing and does not have an android:defaultValue" }
            val __stores = savedStateHandle.get<Array<Parcelable>>("stores")?.map { it as Store }?.toTypedArray()
                ?: throw IllegalArgumentException("Argument \"stores\" is marked as non-null but was passed a null value")
            // Unlike fromBundle, this path performs no Parcelable or Serializable check and treats
            // a missing fragmentConfiguration as null.
            return ShopsFragmentArgs(__stores, savedStateHandle.get<FragmentConfiguration>("fragmentConfiguration"))
        }
    }

}
