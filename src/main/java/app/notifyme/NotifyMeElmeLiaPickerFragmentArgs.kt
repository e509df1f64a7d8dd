/*
 * Carries the notify-me picker screen's arguments through a navigation Bundle. toBundle writes the
 * three values under their property names and fromBundle reads them back. fromBundle requires
 * colorSizeModel to be present and non-null. When their keys are absent, isFromScanBarcode becomes
 * false and customerNotifiableEvent becomes null.
 */
package app.notifyme

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.renlelio.android.core.models.notify_availability.CustomerNotifiableEvents
import java.io.Serializable

data class NotifyMeElmeLiaPickerFragmentArgs(
    val colorSizeModel: Parcelable,
    val isFromScanBarcode: Boolean,
    val customerNotifiableEvent: CustomerNotifiableEvents? = null
) : NavArgs {

    /** Written under the keys fromBundle reads. */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelable("colorSizeModel", colorSizeModel)
        result.putBoolean("isFromScanBarcode", isFromScanBarcode)
        // A null event is still written under its key, so fromBundle finds the key and reads back
        // null.
        result.putParcelable("customerNotifiableEvent", customerNotifiableEvent)
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): NotifyMeElmeLiaPickerFragmentArgs {
            // Set before any get so Parcelable values in the bundle can be unmarshalled with this
            // app's classes.
            bundle.classLoader = NotifyMeElmeLiaPickerFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("colorSizeModel")) {
                throw IllegalArgumentException("Required argument \"colorSizeModel\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(Parcelable::class.java) &&
                !Serializable::class.java.isAssignableFrom(Parcelable::class.java)
            ) {
                throw UnsupportedOperationException(
                    Parcelable::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A key that is present but holds null fails here with the non-null message, distinct
            // from the missing-key error above.
            val colorSizeModel = bundle.get("colorSizeModel") as Parcelable?
                ?: throw IllegalArgumentException("Argument \"colorSizeModel\" is marked as non-null but was passed a null value.")
            val isFromScanBarcode =
                bundle.containsKey("isFromScanBarcode") && bundle.getBoolean("isFromScanBarcode")
            val customerNotifiableEvent = if (bundle.containsKey("customerNotifiableEvent")) {
                if (!Parcelable::class.java.isAssignableFrom(CustomerNotifiableEvents::class.java) &&
                    !Serializable::class.java.isAssignableFrom(CustomerNotifiableEvents::class.java)
                ) {
                    throw UnsupportedOperationException(
                        CustomerNotifiableEvents::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                } else {
                    // A stored value of another type throws ClassCastException here; a stored null
                    // stays null.
                    bundle.get("customerNotifiableEvent") as CustomerNotifiableEvents?
                }
            } else {
                null
            }
            return NotifyMeElmeLiaPickerFragmentArgs(
                colorSizeModel, isFromScanBarcode, customerNotifiableEvent
            )
        }
    }
}
