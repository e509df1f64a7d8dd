/*
 * Carries five navigation arguments for a dialog and converts them to and from a Bundle. Both
 * directions use the property names as keys, so the two sides must agree on them. toBundle stores
 * rating as Parcelable or Serializable, depending on what the Rating class implements. fromBundle
 * throws IllegalArgumentException when any key is absent or holds null. hashCode and toString are
 * overridden, while equals stays the data-class one over the same five fields, so equal instances
 * share a hash.
 */
package com.renlelio.android.fennoTia.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.renlelio.android.core.models.fennoTia.Rating
import java.io.Serializable

data class FennoTiaDialogFragmentArgs(
    val rating: Rating,
    val productId: String,
    val ratingLabel: String,
    val informationSheet: String,
    val buyingGuide: String,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("productId", this.productId)
    // The check runs on the Rating class, not the value, so the same branch is taken for every
    // instance. If Rating implements neither interface, UnsupportedOperationException is thrown
    // and no bundle is returned.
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

  // Hashes and prints productId first, ahead of the constructor order
  override fun hashCode(): Int {
    // Standard 31-multiplier accumulation: with only two fields whose hashes are 1 and 2, the
    // result would be 31*1+2 = 33.
    var result = productId.hashCode()
    result = 31 * result + rating.hashCode()
    result = 31 * result + ratingLabel.hashCode()
    result = 31 * result + informationSheet.hashCode()
    result = 31 * result + buyingGuide.hashCode()
    return result
  }

  override fun toString(): String =
      "FennoTiaDialogFragmentArgs(productId=$productId, rating=$rating, ratingLabel=$ratingLabel, " +
          "informationSheet=$informationSheet, buyingGuide=$buyingGuide)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FennoTiaDialogFragmentArgs {
      // Uses this class's loader so a parcelled Rating can be unmarshalled into the app's own
      // class.
      bundle.classLoader = FennoTiaDialogFragmentArgs::class.java.classLoader
      val __productId : String
      // containsKey separates a missing key from a key mapped to null, and each case throws with
      // its own message.
      if (bundle.containsKey("productId")) {
        __productId = bundle.getString("productId")
            ?: throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
      }
      val __rating : Rating?
      if(bundle.containsKey("rating")) {
        if (Parcelable::class.java.isAssignableFrom(Rating::class.java) ||
            Serializable::class.java.isAssignableFrom(Rating::class.java)) {
          // A value of another type under "rating" fails this cast with ClassCastException rather
          // than IllegalArgumentException.
          __rating = bundle.get("rating") as Rating?
        } else {
          throw UnsupportedOperationException(Rating::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"rating\" is missing and does not have an android:defaultValue")
      }
      if (__rating == null) {
        throw IllegalArgumentException("Argument \"rating\" is marked as non-null but was passed a null value.")
      }

      val __ratingLabel : String?
      if(bundle.containsKey("ratingLabel")) {
        // Bundle.getString also yields null when the key holds a non-String value, so that case
        // reports as a null argument.
        __ratingLabel = bundle.getString("ratingLabel")
      } else {
       throw IllegalArgumentException("Required argument \"ratingLabel\" is missing and does not have an android:defaultValue")
      }
      if (__ratingLabel == null) {
        throw IllegalArgumentException("Argument \"ratingLabel\" is marked as non-null but was passed a null value.")
      }

      val __informationSheet : String?
      if(bundle.containsKey("informationSheet")) {
        __informationSheet = bundle.getString("informationSheet")
      } else {
        throw java.lang.IllegalArgumentException("Required argument \"informationSheet\" is missing and does not have an android:defaultValue")
      }
      if (__informationSheet == null) {
        throw IllegalArgumentException("Argument \"informationSheet\" is marked as non-null but was passed a null value.")
      }

      val __buyingGuide : String?
      if (bundle.containsKey("buyingGuide")) {
        __buyingGuide = bundle.getString("buyingGuide")
      } else {
        throw IllegalArgumentException("Required argument \"buyingGuide\" is missing and does not have an android:defaultValue")
      }
      if (__buyingGuide == null) {
        throw IllegalArgumentException("Argument \"buyingGuide\" is marked as non-null but was passed a null value.")
      }
      // Arguments follow the constructor order, which puts rating before productId, not the order
      // in which the keys were read.
      return FennoTiaDialogFragmentArgs(__rating, __productId, __ratingLabel, __informationSheet,
          __buyingGuide)
    }
  }
}
