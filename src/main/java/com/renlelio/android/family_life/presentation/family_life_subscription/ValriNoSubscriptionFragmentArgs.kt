/*
 * Carries the subscription screen's navigation arguments and converts them to and from a Bundle
 * under three fixed keys. toBundle and fromBundle use the same key names and defaults, so a round
 * trip gives back equal values. The configuration is stored as Parcelable or Serializable
 * depending on which interface its class implements.
 */
package com.renlelio.android.family_life.presentation.family_life_subscription

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import java.io.Serializable

public data class ValriNoSubscriptionFragmentArgs(
  public val isEditMode: Boolean = false,
  public val destinationId: Int = 0,
  public val fragmentConfiguration: FragmentConfiguration? = null,
) : NavArgs {
  /** The name the subscription screen gives [destinationId], handed on as the confirmation page's destination. */
  public val numOfChildren: Int
    get() = destinationId

  public fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putBoolean("isEditMode", this.isEditMode)
    __result.putInt("destinationId", this.destinationId)
    // The type check runs at runtime; if FragmentConfiguration implements neither interface, the
    // configuration key is left out of the bundle.
    if (Parcelable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
      __result.putParcelable("fragmentConfiguration", this.fragmentConfiguration as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
      __result.putSerializable("fragmentConfiguration", this.fragmentConfiguration as
          Serializable?)
    }
    return __result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ValriNoSubscriptionFragmentArgs {
      // The class loader is set so that a parcelled configuration can be rebuilt with this
      // module's classes.
      bundle.classLoader = ValriNoSubscriptionFragmentArgs::class.java.classLoader
      val __isEditMode : Boolean
      // A missing key falls back to the constructor default: false, 0 or null.
      if (bundle.containsKey("isEditMode")) {
        __isEditMode = bundle.getBoolean("isEditMode")
      } else {
        __isEditMode = false
      }
      val __destinationId : Int
      if (bundle.containsKey("destinationId")) {
        __destinationId = bundle.getInt("destinationId")
      } else {
        __destinationId = 0
      }
      val __fragmentConfiguration : FragmentConfiguration?
      if (bundle.containsKey("fragmentConfiguration")) {
        // Only a present key whose type can't be stored in a bundle throws; an absent key just
        // gives null.
        if (!Parcelable::class.java.isAssignableFrom(FragmentConfiguration::class.java) &&
            !Serializable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
          throw UnsupportedOperationException(FragmentConfiguration::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        __fragmentConfiguration = bundle.get("fragmentConfiguration") as FragmentConfiguration?
      } else {
        __fragmentConfiguration = null
      }
      return ValriNoSubscriptionFragmentArgs(__isEditMode, __destinationId, __fragmentConfiguration)
    }
  }
}
