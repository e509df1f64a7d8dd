/*
 * Navigation arguments for the wish-list picker, converted to and from a Bundle under the keys
 * "colorSizeModel", "shouldShowOkText" and "isFromScanBarcode". toBundle writes all three values.
 * fromBundle requires the first two keys and throws IllegalArgumentException when either is absent
 * or when colorSizeModel is null. isFromScanBarcode defaults to false when it is missing.
 */
package app.wishlist.elmelia

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class WishListElmeLiaPickerFragmentArgs(
  val colorSizeModel: Parcelable,
  val shouldShowOkText: Boolean,
  val isFromScanBarcode : Boolean
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // A class is always assignable from itself, so this check is true and the model is always
    // stored as a Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Parcelable::class.java)) {
      result.putParcelable("colorSizeModel", this.colorSizeModel as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Parcelable::class.java)) {
      result.putSerializable("colorSizeModel", this.colorSizeModel as Serializable)
    } else {
      throw UnsupportedOperationException(Parcelable::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("shouldShowOkText", this.shouldShowOkText)
    result.putBoolean("isFromScanBarcode", this.isFromScanBarcode)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): WishListElmeLiaPickerFragmentArgs {
      // The class loader is set so the parcelable model can be unmarshalled from the bundle.
      bundle.setClassLoader(WishListElmeLiaPickerFragmentArgs::class.java.getClassLoader())
      val __colorSizeModel : Parcelable?
      if (bundle.containsKey("colorSizeModel")) {
        if (Parcelable::class.java.isAssignableFrom(Parcelable::class.java) ||
            Serializable::class.java.isAssignableFrom(Parcelable::class.java)) {
          // Both conditions compare Parcelable with itself, so this read always runs, and the
          // value is cast back to Parcelable.
          __colorSizeModel = bundle.get("colorSizeModel") as Parcelable?
        } else {
          throw UnsupportedOperationException(Parcelable::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__colorSizeModel == null) {
          throw IllegalArgumentException("Argument \"colorSizeModel\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"colorSizeModel\" is missing and does not have an android:defaultValue")
      }
      val __shouldShowOkText : Boolean
      if (bundle.containsKey("shouldShowOkText")) {
        __shouldShowOkText = bundle.getBoolean("shouldShowOkText")
      } else {
        throw IllegalArgumentException("Required argument \"shouldShowOkText\" is missing and does not have an android:defaultValue")
      }
      val __isFromScanBarcode : Boolean
      if (bundle.containsKey("isFromScanBarcode")) {
        __isFromScanBarcode = bundle.getBoolean("isFromScanBarcode")
      } else {
        // Bundles without this key, for example ones built before the flag existed, are treated as
        // not coming from a barcode scan.
        __isFromScanBarcode = false
      }

      return WishListElmeLiaPickerFragmentArgs(__colorSizeModel, __shouldShowOkText, __isFromScanBarcode)
    }
  }
}
