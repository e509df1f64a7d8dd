/*
 * Carries the address form's navigation arguments: eight fields, each with a default, copied to
 * and from a Bundle or a SavedStateHandle under keys equal to the field names. toBundle writes
 * every field. fromBundle reads them back, using the default for any key that is absent. The three
 * object-typed fields are stored as Parcelable or Serializable, chosen by a runtime type check, so
 * the same check must hold on both sides for a value to survive the round trip.
 * fromSavedStateHandle reads the same keys but turns a stored null string into an empty one
 * instead of rejecting it.
 */
package com.renlelio.android.account.address_form

import androidx.lifecycle.SavedStateHandle
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.renlelio.android.core.account.AccountTabType
import com.renlelio.android.core.models.AddressModel
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import java.io.Serializable

data class AddressFormFragmentArgs(
 val isEditMode: Boolean = false,
 val addressId: String = "",
 val profileFragmentName: String = "",
 val profileTitle: String = "",
 val pebbleType: AccountTabType? = null,
 val addressToEdit: AddressModel? = null,
 val location: String? = null,
 val fragmentConfiguration: FragmentConfiguration? = null
) : NavArgs {
 /**
  * Builds a new Bundle on each call, so changing the returned Bundle does not change these
  * arguments.
  */
 fun toBundle(): Bundle {
  val result = Bundle()
  result.putBoolean("isEditMode", this.isEditMode)
  result.putString("addressId", this.addressId)
  result.putString("profileFragmentName", this.profileFragmentName)
  result.putString("profileTitle", this.profileTitle)
  // Parcelable is tested before Serializable, so a type that implements both is stored as
  // Parcelable. A type that implements neither gets no "pebbleType" entry at all, and fromBundle
  // then falls back to null.
  if (Parcelable::class.java.isAssignableFrom(AccountTabType::class.java)) {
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
   result.putSerializable("fragmentConfiguration", this.fragmentConfiguration as Serializable?)
  }
  return result
 }

 companion object ArgsFactory {
  /** The form's arguments from another screen's bundle with the same keys. */
  fun create(bundle: Bundle): AddressFormFragmentArgs = fromBundle(bundle)

  /** The form's arguments as its view model's saved state holds them, with the same defaults. */
  @JvmStatic
  fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddressFormFragmentArgs =
   AddressFormFragmentArgs(
    isEditMode = savedStateHandle["isEditMode"] ?: false,
    addressId = savedStateHandle["addressId"] ?: "",
    profileFragmentName = savedStateHandle["profileFragmentName"] ?: "",
    profileTitle = savedStateHandle["profileTitle"] ?: "",
    pebbleType = savedStateHandle["pebbleType"],
    addressToEdit = savedStateHandle["addressToEdit"],
    location = savedStateHandle["location"],
    fragmentConfiguration = savedStateHandle["fragmentConfiguration"],
   )

  @JvmStatic
  fun fromBundle(bundle: Bundle): AddressFormFragmentArgs {
   // The bundle is given this class's loader so that app-defined Parcelable or Serializable values
   // can be resolved when they are read. The !! throws if the class has no loader.
   val __bundleClassLoader: ClassLoader =
    AddressFormFragmentArgs::class.java.classLoader!!
   bundle.setClassLoader(__bundleClassLoader)
   val __isEditMode: Boolean
   if (bundle.containsKey("isEditMode")) {
    __isEditMode = bundle.getBoolean("isEditMode")
   } else {
    __isEditMode = false
   }
   val __addressId : String
   if (bundle.containsKey("addressId")) {
    // A key that is present but holds null is an error here, not a default. For example,
    // {"addressId": null} throws, while a bundle with no "addressId" key gives "".
    __addressId = bundle.getString("addressId") ?: throw IllegalArgumentException(
     "Argument \"addressId\" is marked as non-null but was passed a null value."
    )
   } else {
    __addressId = ""
   }
   val __profileFragmentName : String
   if (bundle.containsKey("profileFragmentName")) {
    __profileFragmentName =
     bundle.getString("profileFragmentName") ?: throw IllegalArgumentException(
      "Argument \"profileFragmentName\" is marked as non-null but was passed a null value."
     )
   } else {
    __profileFragmentName = ""
   }
   val __profileTitle : String
   if (bundle.containsKey("profileTitle")) {
    __profileTitle = bundle.getString("profileTitle") ?: throw IllegalArgumentException(
     "Argument \"profileTitle\" is marked as non-null but was passed a null value."
    )
   } else {
    __profileTitle = ""
   }
   val __pebbleType: AccountTabType?
   if (bundle.containsKey("pebbleType")) {
    if (Parcelable::class.java.isAssignableFrom(AccountTabType::class.java) ||
     Serializable::class.java.isAssignableFrom(AccountTabType::class.java)
    ) {
     // get returns an untyped value, so a value of another class stored under this key fails at
     // this cast with ClassCastException.
     __pebbleType = bundle.get("pebbleType") as AccountTabType?
    } else {
     throw UnsupportedOperationException(
      AccountTabType::class.java.name +
       " must implement Parcelable or Serializable or must be an Enum."
     )
    }
   } else {
    __pebbleType = null
   }
   val __addressToEdit: AddressModel?
   if (bundle.containsKey("addressToEdit")) {
    if (Parcelable::class.java.isAssignableFrom(AddressModel::class.java) ||
     Serializable::class.java.isAssignableFrom(AddressModel::class.java)
    ) {
     __addressToEdit = bundle.get("addressToEdit") as AddressModel?
    } else {
     throw UnsupportedOperationException(
      AddressModel::class.java.name +
       " must implement Parcelable or Serializable or must be an Enum."
     )
    }
   } else {
    __addressToEdit = null
   }
   val __location : String?
   if (bundle.containsKey("location")) {
    // Unlike the three strings above, location may be null, so a stored null passes through
    // unchanged.
    __location = bundle.getString("location")
   } else {
    __location = null
   }
   val __fragmentConfiguration: FragmentConfiguration?
   if (bundle.containsKey("fragmentConfiguration")) {
    if (Parcelable::class.java.isAssignableFrom(FragmentConfiguration::class.java) ||
     Serializable::class.java.isAssignableFrom(FragmentConfiguration::class.java)
    ) {
     __fragmentConfiguration = bundle.get("fragmentConfiguration") as
      FragmentConfiguration?
    } else {
     throw UnsupportedOperationException(
      FragmentConfiguration::class.java.name +
       " must implement Parcelable or Serializable or must be an Enum."
     )
    }
   } else {
    __fragmentConfiguration = null
   }
   // The arguments are passed by position, so their order must match the constructor's parameter
   // order.
   return AddressFormFragmentArgs(__isEditMode, __addressId, __profileFragmentName, __profileTitle, __pebbleType,
    __addressToEdit, __location, __fragmentConfiguration)
  }
 }
}
