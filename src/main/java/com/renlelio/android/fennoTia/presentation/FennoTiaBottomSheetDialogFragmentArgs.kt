/*
 * Converts five navigation arguments to and from a Bundle. toBundle writes each property under a
 * key equal to its name, and fromBundle reads those same keys back, so a key renamed in one method
 * must be renamed in the other or the round trip fails. fromBundle treats every argument as
 * required and non-null, throwing IllegalArgumentException on the first one that is missing or
 * null. Rating is stored as a Parcelable or a Serializable, depending on which interface its class
 * implements at runtime; if it implements neither, both directions throw
 * UnsupportedOperationException.
 */
package com.renlelio.android.fennoTia.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.renlelio.android.core.models.fennoTia.Rating
import java.io.Serializable

data class FennoTiaBottomSheetDialogFragmentArgs(
  val productId: String,
  val rating: Rating,
  val ratingLabel: String,
  val informationSheet: String,
  val buyingGuide: String,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("productId", this.productId)
    // Parcelable is tested before Serializable, so a Rating class that implements both is always
    // written with putParcelable.
    if (Parcelable::class.java.isAssignableFrom(Rating::class.java)) {
      result.putParcelable("rating", this.rating as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Rating::class.java)) {
      result.putSerializable("rating", this.rating as Serializable)
    } else {
      throw UnsupportedOperationException(Rating::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("ratingLabel", this.ratingLabel)
    result.putString("informationSheet", this.informationSheet)
    result.putString("buyingGuide", this.buyingGuide)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FennoTiaBottomSheetDialogFragmentArgs {
      // The class loader is set before any read so that a Parcelable Rating can be unmarshalled
      // into this app's classes.
      bundle.setClassLoader(FennoTiaBottomSheetDialogFragmentArgs::class.java.classLoader)
      val __productId : String?
      if (bundle.containsKey("productId")) {
        __productId = bundle.getString("productId")
        if (__productId == null) {
          throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
      }
      val __rating : Rating?
      if (bundle.containsKey("rating")) {
        if (Parcelable::class.java.isAssignableFrom(Rating::class.java) ||
            Serializable::class.java.isAssignableFrom(Rating::class.java)) {
          // The untyped get returns whichever form toBundle stored, so one read covers both the
          // Parcelable and the Serializable case; a value of another type under this key fails the
          // cast with ClassCastException.
          __rating = bundle.get("rating") as Rating?
        } else {
          throw UnsupportedOperationException(Rating::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__rating == null) {
          throw IllegalArgumentException("Argument \"rating\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"rating\" is missing and does not have an android:defaultValue")
      }
      val __ratingLabel : String?
      if (bundle.containsKey("ratingLabel")) {
        __ratingLabel = bundle.getString("ratingLabel")
        if (__ratingLabel == null) {
          throw IllegalArgumentException("Argument \"ratingLabel\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"ratingLabel\" is missing and does not have an android:defaultValue")
      }
      val __informationSheet : String?
      if (bundle.containsKey("informationSheet")) {
        __informationSheet = bundle.getString("informationSheet")
        if (__informationSheet == null) {
          throw IllegalArgumentException("Argument \"informationSheet\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"informationSheet\" is missing and does not have an android:defaultValue")
      }
      val __buyingGuide : String?
      if (bundle.containsKey("buyingGuide")) {
        __buyingGuide = bundle.getString("buyingGuide")
        if (__buyingGuide == null) {
          throw IllegalArgumentException("Argument \"buyingGuide\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"buyingGuide\" is missing and does not have an android:defaultValue")
      }
      // Arguments are passed in declaration order and match the primary constructor; they are
      // built only after all five checks have passed.
      return FennoTiaBottomSheetDialogFragmentArgs(__productId, __rating, __ratingLabel, __informationSheet, __buyingGuide)
    }
  }
}
