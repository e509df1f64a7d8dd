/*
 * Carries the four arguments of the edit-username dialog and converts them to and from a Bundle or
 * a SavedStateHandle. toBundle stores each field under its own name as the key, and both readers
 * read those same keys back in the order productTitle, imageUrl, productRating, username. Each
 * reader throws IllegalArgumentException at the first key that is missing or holds null, so a
 * partial set of arguments never yields an instance. equals is the data class default over the
 * constructor properties, while hashCode and toString are written by hand over the same four
 * fields.
 */
package com.renlelio.android.review.presentation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ReviewEditUsernameDialogFragmentArgs(
  val productRating: Int,
  val productTitle: String,
  val imageUrl: String,
  val username: String,
) : NavArgs {

  // Fields are listed in navigation argument order, not constructor order.
  override fun toString(): String =
    "ReviewEditUsernameDialogFragmentArgs(productTitle=$productTitle, imageUrl=$imageUrl, productRating=$productRating, username=$username)"

  /**
   * Combines the fields in the order productTitle, imageUrl, productRating, username. Swapping the
   * title and image URL values therefore changes the hash, and the result stays consistent with
   * equals because both cover the same four fields.
   */
  override fun hashCode(): Int {
    var result = productTitle.hashCode()
    result = 31 * result + imageUrl.hashCode()
    result = 31 * result + productRating.hashCode()
    return 31 * result + username.hashCode()
  }

  /** The keys that [fromBundle] reads. */
  public fun toBundle(): Bundle = Bundle().apply {
    putString("productTitle", productTitle)
    putString("imageUrl", imageUrl)
    putInt("productRating", productRating)
    putString("username", username)
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ReviewEditUsernameDialogFragmentArgs {
      // The class loader is set before any read, so values in the bundle are unparcelled with this
      // app's classes.
      bundle.setClassLoader(ReviewEditUsernameDialogFragmentArgs::class.java.getClassLoader())
      if (!bundle.containsKey("productTitle")) {
        throw IllegalArgumentException("Required argument \"productTitle\" is missing and does not have an android:defaultValue")
      }
      val productTitle : String?
      productTitle = bundle.getString("productTitle")
      if (productTitle == null) {
        throw IllegalArgumentException("Argument \"productTitle\" is marked as non-null but was passed a null value.")
      }
      if (!bundle.containsKey("imageUrl")) {
        throw IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue")
      }
      val imageUrl : String?
      imageUrl = bundle.getString("imageUrl")
      if (imageUrl == null) {
        throw IllegalArgumentException("Argument \"imageUrl\" is marked as non-null but was passed a null value.")
      }
      if (!bundle.containsKey("productRating")) {
        throw IllegalArgumentException("Required argument \"productRating\" is missing and does not have an android:defaultValue")
      }
      // Unlike the SavedStateHandle path, there is no null check here because getInt returns a
      // primitive. A key that is present but holds a non-int value yields 0 rather than an error.
      val productRating : Int
      productRating = bundle.getInt("productRating")
      if (!bundle.containsKey("username")) {
        throw IllegalArgumentException("Required argument \"username\" is missing and does not have an android:defaultValue")
      }
      val username : String?
      username = bundle.getString("username")
      if (username == null) {
        throw IllegalArgumentException("Argument \"username\" is marked as non-null but was passed a null value.")
      }
      // The arguments are positional in constructor order, with productRating first, not in the
      // order they were read. Reordering the constructor parameters would need this call changed
      // too.
      return ReviewEditUsernameDialogFragmentArgs(productRating, productTitle, imageUrl, username)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReviewEditUsernameDialogFragmentArgs {
      if (!savedStateHandle.contains("productTitle")) {
        throw IllegalArgumentException("Required argument \"productTitle\" is missing and does not have an android:defaultValue")
      }
      val productTitle : String?
      productTitle = savedStateHandle.get<String>("productTitle")
      if (productTitle == null) {
        throw IllegalArgumentException("Argument \"productTitle\" is marked as non-null but was passed a null value")
      }
      if (!savedStateHandle.contains("imageUrl")) {
        throw IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue")
      }
      val imageUrl : String?
      imageUrl = savedStateHandle.get<String>("imageUrl")
      if (imageUrl == null) {
        throw IllegalArgumentException("Argument \"imageUrl\" is marked as non-null but was passed a null value")
      }
      if (!savedStateHandle.contains("productRating")) {
        throw IllegalArgumentException("Required argument \"productRating\" is missing and does not have an android:defaultValue")
      }
      // get<Int> can return null for a stored null, so the integer gets its own null check here,
      // which the Bundle path does not need.
      val productRating : Int?
      productRating = savedStateHandle.get<Int>("productRating")
      if (productRating == null) {
        throw IllegalArgumentException("Argument \"productRating\" of type integer does not support null values")
      }
      if (!savedStateHandle.contains("username")) {
        throw IllegalArgumentException("Required argument \"username\" is missing and does not have an android:defaultValue")
      }
      val username : String?
      username = savedStateHandle.get<String>("username")
      if (username == null) {
        throw IllegalArgumentException("Argument \"username\" is marked as non-null but was passed a null value")
      }
      return ReviewEditUsernameDialogFragmentArgs(productRating, productTitle, imageUrl, username)
    }
  }
}
