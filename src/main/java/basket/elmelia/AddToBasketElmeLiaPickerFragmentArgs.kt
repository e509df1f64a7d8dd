/*
 * Carries the picker screen's navigation arguments and converts them to and from a Bundle.
 * toBundle writes all four values under fixed string keys, and fromBundle reads the same keys
 * back. fromBundle rejects a missing or null colorSizeModel, skuId or categoryCrumbs with
 * IllegalArgumentException, while customerNotifiableEvents may be absent and then comes back null.
 * The two methods must keep their key names in step.
 */
package basket.elmelia

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * The model and the events are typed only as Parcelable here, and the presenter casts them to
 * ColorSizeModel and CustomerNotifiableEvents.
 */
data class AddToBasketElmeLiaPickerFragmentArgs(
    val colorSizeModel: Parcelable,
    val skuId: String,
    val categoryCrumbs: Array<String>,
    val customerNotifiableEvents: Parcelable?
) : NavArgs {

    /** Written under the keys fromBundle reads. */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelable("colorSizeModel", colorSizeModel)
        result.putString("skuId", skuId)
        result.putParcelable("customerNotifiableEvents", customerNotifiableEvents)
        result.putStringArray("categoryCrumbs", categoryCrumbs)
        return result
    }

    @Suppress("UNCHECKED_CAST")
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): AddToBasketElmeLiaPickerFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any read, so the
            // Parcelable values inside can be unmarshalled into their app classes.
            bundle.classLoader = AddToBasketElmeLiaPickerFragmentArgs::class.java.classLoader
            val colorSizeModel : Parcelable?
            if (!bundle.containsKey("colorSizeModel")) {
                throw IllegalArgumentException("Required argument \"colorSizeModel\" is missing and does not have an android:defaultValue")
            }
            colorSizeModel = when {
                // Reads the raw value with get and casts it to Parcelable?. A stored value of
                // another type fails here with ClassCastException, while a null passes on to the
                // check below.
                Parcelable::class.java.isAssignableFrom(Parcelable::class.java) || Serializable::class.java.isAssignableFrom(Parcelable::class.java) -> bundle.get("colorSizeModel") as Parcelable?
                else -> throw UnsupportedOperationException("${Parcelable::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            if (colorSizeModel == null) {
                throw IllegalArgumentException("Argument \"colorSizeModel\" is marked as non-null but was passed a null value.")
            }
            val skuId : String?
            if (!bundle.containsKey("skuId")) {
                throw IllegalArgumentException("Required argument \"skuId\" is missing and does not have an android:defaultValue")
            }
            skuId = bundle.getString("skuId")
            if (skuId == null) {
                throw IllegalArgumentException("Argument \"skuId\" is marked as non-null but was passed a null value.")
            }
            val customerNotifiableEvents : Parcelable?
            if (!bundle.containsKey("customerNotifiableEvents")) {
                // Only this argument may be missing from the bundle, and it is then left null.
                customerNotifiableEvents = null
            } else {
                customerNotifiableEvents = when {
                    Parcelable::class.java.isAssignableFrom(Parcelable::class.java) || Serializable::class.java.isAssignableFrom(Parcelable::class.java) -> bundle.get("customerNotifiableEvents") as Parcelable?
                    else -> throw UnsupportedOperationException("${Parcelable::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            val categoryCrumbs : Array<String>?
            if (!bundle.containsKey("categoryCrumbs")) {
                throw IllegalArgumentException("Required argument \"categoryCrumbs\" is missing and does not have an android:defaultValue")
            }
            categoryCrumbs = bundle.getStringArray("categoryCrumbs")
            if (categoryCrumbs == null) {
                throw IllegalArgumentException("Argument \"categoryCrumbs\" is marked as non-null but was passed a null value.")
            }
            // Arguments go in constructor order, which differs from the order toBundle writes
            // them.
            return AddToBasketElmeLiaPickerFragmentArgs(colorSizeModel, skuId, categoryCrumbs, customerNotifiableEvents)
        }
    }

}
