/*
 * Navigation arguments for the report review screen, rebuilt from a Bundle by fromBundle. reviewId
 * is mandatory. fragmentConfiguration is optional and becomes null when its key is absent.
 */
package com.renlelio.android.review.presentation.dialog.report_review

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import java.io.Serializable

public data class ReportReviewFragmentArgs(
  public val reviewId: Int,
  public val fragmentConfiguration: FragmentConfiguration?
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ReportReviewFragmentArgs {
      // Sets this module's class loader so that parcelable or serializable values stored in the
      // bundle can be unmarshalled.
      bundle.setClassLoader(ReportReviewFragmentArgs::class.java.classLoader)
      val __reviewId : Int
      if (bundle.containsKey("reviewId")) {
        __reviewId = bundle.getInt("reviewId")
      } else {
        // With no default value, a bundle without reviewId is rejected instead of falling back to
        // 0.
        throw IllegalArgumentException("Required argument \"reviewId\" is missing and does not have an android:defaultValue")
      }
      val __fragmentConfiguration : FragmentConfiguration?
      if (bundle.containsKey("fragmentConfiguration")) {
        // Checks the declared type rather than the stored value: the entry is read only if
        // FragmentConfiguration is Parcelable or Serializable, and otherwise the call throws even
        // when the key is present.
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
      return ReportReviewFragmentArgs(__reviewId, __fragmentConfiguration)
    }
  }
}
