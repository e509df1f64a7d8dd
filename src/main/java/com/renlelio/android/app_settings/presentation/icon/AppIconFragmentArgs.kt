/*
 * Carries an optional FragmentConfiguration as navigation arguments under the bundle key
 * "fragmentConfiguration". toBundle stores it as Parcelable or Serializable, depending on which
 * interface the class implements. fromBundle reads it back, or gives null when the key is absent.
 */
package com.renlelio.android.app_settings.presentation.icon

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import java.io.Serializable

data class AppIconFragmentArgs(
    val fragmentConfiguration: FragmentConfiguration? = null
) : NavArgs {
    fun toBundle() = Bundle().apply {
        // Parcelable is checked first, so a class implementing both is stored as Parcelable; if it
        // implements neither, the bundle stays empty.
        if (Parcelable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
            putParcelable(
                "fragmentConfiguration",
                fragmentConfiguration as Parcelable?
            )
        } else if (Serializable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
            putSerializable(
                "fragmentConfiguration",
                fragmentConfiguration as Serializable?
            )
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AppIconFragmentArgs {
            // Sets the class loader so the stored object's class can be resolved when it is read
            // back.
            bundle.classLoader = AppIconFragmentArgs::class.java.classLoader
            return AppIconFragmentArgs(
                if (bundle.containsKey("fragmentConfiguration")) when {
                    Parcelable::class.java.isAssignableFrom(FragmentConfiguration::class.java) ||
                            Serializable::class.java.isAssignableFrom(FragmentConfiguration::class.java) -> {
                        bundle.get(
                            "fragmentConfiguration"
                        ) as FragmentConfiguration?
                    }
                    else -> {
                        throw UnsupportedOperationException(
                            FragmentConfiguration::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                } else {
                    null
                }
            )
        }
    }
}
