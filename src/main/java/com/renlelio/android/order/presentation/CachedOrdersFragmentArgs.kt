/*
 * Carries the optional fragment configuration for the cached-orders screen to and from a Bundle
 * under the key "fragmentConfiguration". toBundle chooses putParcelable or putSerializable by
 * checking at run time which interface FragmentConfiguration implements. fromBundle reads the same
 * key back with a cast, so both methods must keep that key string in step.
 */
package com.renlelio.android.order.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.core.util.ArgumentsValidator
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import java.io.Serializable

data class CachedOrdersFragmentArgs(
  val fragmentConfiguration: FragmentConfiguration? = null,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type implementing both interfaces is stored as a
    // Parcelable, and a null configuration is still written under the key.
    if (Parcelable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
      result.putParcelable("fragmentConfiguration", this.fragmentConfiguration as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
      result.putSerializable("fragmentConfiguration", this.fragmentConfiguration as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CachedOrdersFragmentArgs {
      val __fragmentConfiguration : FragmentConfiguration?
      if (ArgumentsValidator.containsArgument(bundle, "bundle", CachedOrdersFragmentArgs::class.java, "fragmentConfiguration")) {
        if (Parcelable::class.java.isAssignableFrom(FragmentConfiguration::class.java) ||
            Serializable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
          __fragmentConfiguration =
              bundle.get("fragmentConfiguration") as FragmentConfiguration?
        } else {
          throw UnsupportedOperationException(FragmentConfiguration::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __fragmentConfiguration = null
      }
      return CachedOrdersFragmentArgs(__fragmentConfiguration)
    }
  }
}
