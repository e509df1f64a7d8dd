/*
 * Holds the navigation arguments for the contact addresses screen and converts them to and from an
 * Android Bundle, using keys equal to the property names. toBundle writes every field, picking
 * putParcelable or putSerializable for the three object-typed fields by checking at run time which
 * interface their class implements. fromBundle reads each key back only when it is present and
 * keeps the default otherwise. Both methods must use the same key strings, or a round trip
 * silently falls back to defaults.
 */
package com.renlelio.android.account.contact_addresses

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.core.util.ArgumentsValidator
import com.renlelio.android.core.account.AccountTabType
import com.renlelio.android.core.models.AddressModel
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import java.io.Serializable

/**
 * These defaults match the ones fromBundle keeps for absent keys, so an empty Bundle yields the
 * same value as the no-argument constructor.
 */
data class ContactAddressesFragmentArgs (
    val isEditMode: Boolean = false,
    val addressId: String = "",
    val profileFragmentName: String = "",
    val profileTitle: String = "",
    val pebbleType: AccountTabType? = null,
    val addressToEdit: AddressModel? = null,
    val location: String? = null,
    val fragmentConfiguration: FragmentConfiguration? = null
) : NavArgs {


    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isEditMode", this.isEditMode)
        result.putString("addressId", this.addressId)
        result.putString("profileFragmentName", this.profileFragmentName)
        result.putString("profileTitle", this.profileTitle)
        // If the class implements neither interface, the key is not written at all, and fromBundle
        // then leaves the field null.
        if (Parcelable::class.java.isAssignableFrom(AccountTabType::class.java)) {
            // The cast to nullable Parcelable lets a null pebbleType be stored as a present key
            // holding null, which fromBundle reads back as null.
            result.putParcelable("pebbleType", this.pebbleType as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AccountTabType::class.java)) {
            result.putSerializable("pebbleType", this.pebbleType as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(AddressModel::class.java)) {
            result.putParcelable("addressToEdit", this.addressToEdit as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AddressModel::class.java)) {
            result.putSerializable("addressToEdit", this.addressToEdit as Serializable?)
        }
        result.putString("location", this.location)
        if (Parcelable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
            result.putParcelable("fragmentConfiguration", this.fragmentConfiguration as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
            result.putSerializable(
                "fragmentConfiguration",
                this.fragmentConfiguration as Serializable?
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContactAddressesFragmentArgs {
            var isEditMode = false
            // isEditMode is checked through ArgumentsValidator rather than containsKey; when it
            // reports the key absent, the default false stays.
            val hasIsEditMode = ArgumentsValidator.hasArgument(
                bundle,
                "bundle",
                ContactAddressesFragmentArgs::class.java,
                "isEditMode"
            )
            if (hasIsEditMode) isEditMode = bundle.getBoolean("isEditMode")
            var addressId: String = "" //default
            if (bundle.containsKey("addressId")) {
                // A key that is present but holds null is rejected rather than defaulted, because
                // the property is non-null: a Bundle mapping addressId to null throws
                // IllegalArgumentException, while one without the key gives "".
                addressId = bundle.getString("addressId") ?: throw IllegalArgumentException(
                    "Argument \"addressId\" is marked as non-null but was passed a null value."
                )
            }
            var profileFragmentName: String = "" // default
            if (bundle.containsKey("profileFragmentName")) {
                profileFragmentName =
                    bundle.getString("profileFragmentName") ?: throw IllegalArgumentException(
                        "Argument \"profileFragmentName\" is marked as non-null but was passed a null value."
                    )
            }
            var profileTitle: String = ""
            if (bundle.containsKey("profileTitle")) {
                profileTitle = bundle.getString("profileTitle") ?: throw IllegalArgumentException(
                    "Argument \"profileTitle\" is marked as non-null but was passed a null value."
                )
            }
            var pebbleType: AccountTabType? = null
            if (bundle.containsKey("pebbleType")) {
                // This repeats the check in toBundle; if AccountTabType implemented neither
                // interface, a present key would throw here instead of being read.
                if ((Parcelable::class.java.isAssignableFrom(AccountTabType::class.java) ||
                            Serializable::class.java.isAssignableFrom(AccountTabType::class.java))
                ) {
                    // bundle.get returns the stored object whether it was put as Parcelable or
                    // Serializable, and the cast throws ClassCastException if the key holds
                    // another type.
                    pebbleType = bundle.get("pebbleType") as AccountTabType?
                } else {
                    throw UnsupportedOperationException(
                        AccountTabType::class.java.getName()
                                + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
            var addressToEdit: AddressModel? = null
            if (bundle.containsKey("addressToEdit")) {
                if ((Parcelable::class.java.isAssignableFrom(AddressModel::class.java) ||
                            Serializable::class.java.isAssignableFrom(AddressModel::class.java))
                ) {
                    addressToEdit = bundle.get("addressToEdit") as AddressModel?
                } else {
                    throw UnsupportedOperationException(
                        AddressModel::class.java.getName()
                                + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
            var location: String? = null
            // Unlike the String fields above, a present key holding null is accepted, since
            // location is nullable.
            if (bundle.containsKey("location")) location = bundle.getString("location")
            var fragmentConfiguration: FragmentConfiguration? = null
            if (bundle.containsKey("fragmentConfiguration")) {
                if ((Parcelable::class.java.isAssignableFrom(FragmentConfiguration::class.java) ||
                            Serializable::class.java.isAssignableFrom(FragmentConfiguration::class.java))
                ) {
                    fragmentConfiguration = bundle.get("fragmentConfiguration") as FragmentConfiguration?
                } else {
                    throw UnsupportedOperationException(
                        FragmentConfiguration::class.java.getName()
                                + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
            // The arguments are passed by position, so their order must match the constructor's
            // parameter order.
            return ContactAddressesFragmentArgs(
                isEditMode,
                addressId,
                profileFragmentName,
                profileTitle,
                pebbleType,
                addressToEdit,
                location,
                fragmentConfiguration
            )

        }
    }
}
