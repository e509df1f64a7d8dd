/*
 * Converts the in-store screen's single optional argument, a FragmentConfiguration, to and from a
 * Bundle. fromBundle yields null when ArgumentsValidator reports the key absent and otherwise
 * casts whatever is stored there. toBundle writes the value back under the same key.
 */
package com.renlelio.android.instore.presentation.instore

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.core.util.ArgumentsValidator
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import java.io.Serializable

data class InStoreFragmentArgs(
  val fragmentConfiguration: FragmentConfiguration? = null
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): InStoreFragmentArgs {
      val fragmentConfiguration: FragmentConfiguration?
      if (ArgumentsValidator.hasArgument(
          bundle,
          "bundle",
          InStoreFragmentArgs::class.java,
          "fragmentConfiguration"
        )
      ) {
        if (Parcelable::class.java.isAssignableFrom(FragmentConfiguration::class.java) ||
          Serializable::class.java.isAssignableFrom(FragmentConfiguration::class.java)
        ) {
          fragmentConfiguration = bundle.get("fragmentConfiguration") as FragmentConfiguration?
        } else {
          throw UnsupportedOperationException(FragmentConfiguration::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        fragmentConfiguration = null
      }
      return InStoreFragmentArgs(
        fragmentConfiguration
      )
    }
  }

  /**
   * The storage call is chosen by FragmentConfiguration's type, checking Parcelable first; the key
   * is written even when the value is null, and if the type were neither Parcelable nor
   * Serializable, the Bundle is returned empty.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
      result.putParcelable("fragmentConfiguration", this.fragmentConfiguration as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
      result.putSerializable("fragmentConfiguration", this.fragmentConfiguration as Serializable?)
    }
    return result
  }

}
