/*
 * Holds the single required ComposeDialogData argument for a dialog and rebuilds it from a Bundle
 * under the key "layoutItems". It has no toBundle, so only the reading direction is defined here.
 */
package com.renlelio.android.ui.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.renlelio.android.core.models.ui.ComposeDialogData
import java.io.Serializable

public class ComposeDialogFragmentArgs(
  public val layoutItems: ComposeDialogData,
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as ComposeDialogFragmentArgs

    if (layoutItems != other.layoutItems) return false

    return true
  }

  override fun hashCode(): Int {
    // The hash is the data's own hash, which is consistent with equals comparing only that field.
    return layoutItems.hashCode()
  }

  override fun toString(): String {
    return "ComposeDialogFragmentArgs(layoutItems=$layoutItems)"
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ComposeDialogFragmentArgs {
      // The class loader is set before reading so that ComposeDialogData can be unparceled from
      // this app's classes.
      bundle.classLoader = ComposeDialogFragmentArgs::class.java.classLoader
      val __layoutItems : ComposeDialogData?
      if (bundle.containsKey("layoutItems")) {
        if (Parcelable::class.java.isAssignableFrom(ComposeDialogData::class.java) ||
            Serializable::class.java.isAssignableFrom(ComposeDialogData::class.java)) {
          // The nullable cast lets a stored null reach the null check, which rejects it with its
          // own message.
          __layoutItems = bundle.get("layoutItems") as ComposeDialogData?
        } else {
          throw UnsupportedOperationException(ComposeDialogData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__layoutItems == null) {
          throw IllegalArgumentException("Argument \"layoutItems\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A bundle without the key always throws, because this argument has no default.
        throw IllegalArgumentException("Required argument \"layoutItems\" is missing and does not have an android:defaultValue")
      }
      return ComposeDialogFragmentArgs(__layoutItems)
    }
  }
}
