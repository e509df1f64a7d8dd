/*
 * Holds the address menu dialog's two navigation arguments and converts them to and from a Bundle
 * under the keys "addressModel" and "marginTop". toBundle writes both keys. fromBundle requires
 * both keys. It throws IllegalArgumentException when either key is missing or when addressModel is
 * null, and UnsupportedOperationException when AddressModel can be neither Parcelable nor
 * Serializable.
 */
package com.renlelio.android.account.address_book

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.renlelio.android.core.models.AddressModel
import java.io.Serializable

data class AddressMenuDialogFragmentArgs public constructor(
    val addressModel: AddressModel,
    val marginTop: Int
) : NavArgs {

    /**
     * Uses putParcelable, so AddressModel must be Parcelable to compile here, and both keys are
     * always written.
     */
    fun toBundle(): Bundle = Bundle().apply {
        putParcelable("addressModel", addressModel)
        putInt("marginTop", marginTop)
    }

    companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): AddressMenuDialogFragmentArgs {
            // Sets the class loader so the bundle can unmarshal the AddressModel class when it
            // reads it.
            bundle.setClassLoader(AddressMenuDialogFragmentArgs::class.java.getClassLoader());
            val __addressModel: AddressModel?;
            if (bundle.containsKey("addressModel")) {
                // Checks at runtime which kind of value AddressModel is. If the class is neither
                // Parcelable nor Serializable, the read fails with UnsupportedOperationException
                // instead of a cast error.
                if (Parcelable::class.java.isAssignableFrom(AddressModel::class.java)
                        || Serializable::class.java.isAssignableFrom(AddressModel::class.java)) {
                    __addressModel = bundle.get("addressModel") as AddressModel?;
                } else {
                    throw UnsupportedOperationException(AddressModel::class.java.name.
                        plus(" must implement Parcelable or Serializable or must be an Enum.")
                    );
                }
                // A key that is present but holds null is rejected just like a missing key,
                // because the field is non-null.
                if (__addressModel == null) {
                    throw IllegalArgumentException("Argument \"addressModel\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw IllegalArgumentException("Required argument \"addressModel\" is missing and does not have an android:defaultValue");
            }
            // The containsKey check is what makes marginTop required: getInt alone would silently
            // return 0 for a missing key.
            if (bundle.containsKey("marginTop")) {
                val __marginTop: Int = bundle.getInt("marginTop");
                return AddressMenuDialogFragmentArgs(__addressModel,
                    marginTop = __marginTop);
            } else {
                throw IllegalArgumentException("Required argument \"marginTop\" is missing and does not have an android:defaultValue");
            }
        }
    }
}
