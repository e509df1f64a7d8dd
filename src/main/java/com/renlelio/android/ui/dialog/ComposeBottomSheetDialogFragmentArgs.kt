/*
 * Holds the arguments for a bottom sheet dialog: a required ComposeDialogData and two flags that
 * both default to false. toBundle writes them under the keys "layoutItems", "showBackButton" and
 * "isDraggable", and fromBundle reads the same keys back, so the two methods must keep their key
 * names in step. Equality and hashing compare all three values.
 */
package com.renlelio.android.ui.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.renlelio.android.core.models.ui.ComposeDialogData
import java.io.Serializable

public class ComposeBottomSheetDialogFragmentArgs(
  public val layoutItems: ComposeDialogData,
  public val showBackButton: Boolean = false,
  public val isDraggable: Boolean = false,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The Parcelable check runs first, so a type that implements both interfaces is stored as
    // Parcelable; a type that implements neither makes the method throw instead of writing a
    // partial bundle.
    if (Parcelable::class.java.isAssignableFrom(ComposeDialogData::class.java)) {
      result.putParcelable("layoutItems", this.layoutItems as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ComposeDialogData::class.java)) {
      result.putSerializable("layoutItems", this.layoutItems as Serializable)
    } else {
      throw UnsupportedOperationException(ComposeDialogData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("showBackButton", this.showBackButton)
    result.putBoolean("isDraggable", this.isDraggable)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as ComposeBottomSheetDialogFragmentArgs

    if (layoutItems != other.layoutItems) return false
    if (showBackButton != other.showBackButton) return false
    if (isDraggable != other.isDraggable) return false

    return true
  }

  override fun hashCode(): Int {
    var result = layoutItems.hashCode()
    // This is the usual 31-multiplier hash, so the field order changes the result; it must stay
    // consistent with the fields compared in equals.
    result = 31 * result + showBackButton.hashCode()
    result = 31 * result + isDraggable.hashCode()
    return result
  }

  override fun toString(): String {
    return "ComposeBottomSheetDialogFragmentArgs(layoutItems=$layoutItems, showBackButton=$showBackButton, isDraggable=$isDraggable)"
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ComposeBottomSheetDialogFragmentArgs {
      // The class loader is set before any read so that the bundle can rebuild ComposeDialogData
      // from this app's classes when it unparcels.
      bundle.classLoader = ComposeBottomSheetDialogFragmentArgs::class.java.classLoader
      val __layoutItems : ComposeDialogData?
      if (bundle.containsKey("layoutItems")) {
        if (Parcelable::class.java.isAssignableFrom(ComposeDialogData::class.java) ||
            Serializable::class.java.isAssignableFrom(ComposeDialogData::class.java)) {
          // The cast is to a nullable type, so a null stored under the key reaches the explicit
          // null check below rather than failing in the cast.
          __layoutItems = bundle.get("layoutItems") as ComposeDialogData?
        } else {
          throw UnsupportedOperationException(ComposeDialogData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__layoutItems == null) {
          throw IllegalArgumentException("Argument \"layoutItems\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"layoutItems\" is missing and does not have an android:defaultValue")
      }
      val __showBackButton : Boolean
      // A missing flag falls back to false, the same as the constructor default, so a bundle
      // holding only "layoutItems" still parses.
      if (bundle.containsKey("showBackButton")) {
        __showBackButton = bundle.getBoolean("showBackButton")
      } else {
        __showBackButton = false
      }
      val __isDraggable : Boolean
      if (bundle.containsKey("isDraggable")) {
        __isDraggable = bundle.getBoolean("isDraggable")
      } else {
        __isDraggable = false
      }
      return ComposeBottomSheetDialogFragmentArgs(__layoutItems, __showBackButton, __isDraggable)
    }
  }
}
