/*
 * Carries the six string navigation arguments for the image display screen and converts them to
 * and from a Bundle. toBundle stores each property under a key equal to its name, and fromBundle
 * reads the same keys back, so the two must stay in step. A round trip yields an equal data class.
 * Every argument is required and non-null, and none has a default.
 */
package com.renlelio.android.ar.image_display

import android.os.Bundle

import androidx.navigation.NavArgs

public data class ImageDisplayFragmentArgs(
  public val bitmapUri: String,
  public val productTitle: String,
  public val productId: String,
  public val imageTitle: String,
  public val imageDescription: String,
  public val arType: String,
) : NavArgs {
  /**
   * Writes every property unconditionally, so the result always holds all six keys with non-null
   * values, and fromBundle on it cannot throw.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("bitmapUri", this.bitmapUri)
    result.putString("productTitle", this.productTitle)
    result.putString("productId", this.productId)
    result.putString("imageTitle", this.imageTitle)
    result.putString("imageDescription", this.imageDescription)
    result.putString("arType", this.arType)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ImageDisplayFragmentArgs {
      // Set before any read, so unparcelling the bundle uses this class's loader.
      bundle.setClassLoader(ImageDisplayFragmentArgs::class.java.getClassLoader())
      val __bitmapUri : String?
      if (bundle.containsKey("bitmapUri")) {
        __bitmapUri = bundle.getString("bitmapUri")
        if (__bitmapUri == null) {
          throw IllegalArgumentException("Argument \"bitmapUri\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bitmapUri\" is missing and does not have an android:defaultValue")
      }
      // Each argument repeats the same check, and the checks run in declaration order. A bundle
      // lacking both bitmapUri and arType therefore reports only bitmapUri.
      val __productTitle : String?
      if (bundle.containsKey("productTitle")) {
        __productTitle = bundle.getString("productTitle")
        if (__productTitle == null) {
          throw IllegalArgumentException("Argument \"productTitle\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productTitle\" is missing and does not have an android:defaultValue")
      }
      val __productId : String?
      if (bundle.containsKey("productId")) {
        __productId = bundle.getString("productId")
        if (__productId == null) {
          throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
      }
      val __imageTitle : String?
      if (bundle.containsKey("imageTitle")) {
        __imageTitle = bundle.getString("imageTitle")
        if (__imageTitle == null) {
          throw IllegalArgumentException("Argument \"imageTitle\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"imageTitle\" is missing and does not have an android:defaultValue")
      }
      val __imageDescription : String?
      if (bundle.containsKey("imageDescription")) {
        __imageDescription = bundle.getString("imageDescription")
        if (__imageDescription == null) {
          throw IllegalArgumentException("Argument \"imageDescription\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"imageDescription\" is missing and does not have an android:defaultValue")
      }
      val __arType : String?
      if (bundle.containsKey("arType")) {
        __arType = bundle.getString("arType")
        if (__arType == null) {
          throw IllegalArgumentException("Argument \"arType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"arType\" is missing and does not have an android:defaultValue")
      }
      // Reached only when all six reads succeeded; smart casts let each nullable local be passed
      // here as a non-null String.
      return ImageDisplayFragmentArgs(
          __bitmapUri,
          __productTitle,
          __productId,
          __imageTitle,
          __imageDescription,
          __arType
      )
    }
  }
}
