/*
 * Holds one address as a mutable model that a list adapter can show, with item type
 * ADDRESS_ITEM_DELEGATE, and that Android can pass between components as a Parcelable. setData
 * overwrites this instance's fields from another model in place. writeToParcel flattens the fields
 * in a fixed order, and CREATOR builds a new instance by reading them back in that same order
 * through the constructor.
 */
package com.renlelio.android.account.model

import android.os.Parcel
import android.os.Parcelable
import app.ui.stub.ViewTypes

data class AddressModel(
        var identifier: String = "",
        var domesticId: String = "",
        var title: String = "",
        var firstName: String = "",
        var lastName: String = "",
        var street1: String = "",
        var street2: String = "",
        var street3: String = "",
        var country: String = "UK",
        var townOrCity: String = "",
        var postcode: String = "",
        var mobileNumber: String = "",
        var alternativeNumber: String = "",
        var county: String = "",
        var isContact: Boolean = false,
        var isDefaultDelivery: Boolean = false,
        var isPayment: Boolean = false,
        var selected: Boolean = false,
        var addressLookup: String = "",
        override val type: String = "ADDRESS_ITEM_DELEGATE",
        override val adapterItemId: String = identifier) : ViewTypes(true), Parcelable {

    /**
     * This flag is not a constructor parameter, so it is left out of equals, hashCode, copy and
     * the parcel, and every rebuilt instance starts with it false.
     */
    var editMenuOpened = false

    /**
     * Copies another model into this object field by field while keeping this object's identity.
     * addressLookup, type, adapterItemId and editMenuOpened are not copied, so adapterItemId keeps
     * the identifier this object had when it was constructed.
     */
    fun setData(addressModel: AddressModel) {
        identifier = addressModel.identifier
        domesticId = addressModel.domesticId
        title = addressModel.title
        firstName = addressModel.firstName
        lastName = addressModel.lastName
        street1 = addressModel.street1
        street2 = addressModel.street2
        street3 = addressModel.street3
        // A source whose country is "FR" still leaves "UK" here.
        country = "UK"
        townOrCity = addressModel.townOrCity
        postcode = addressModel.postcode
        mobileNumber = addressModel.mobileNumber
        alternativeNumber = addressModel.alternativeNumber
        county = addressModel.county
        isContact = addressModel.isContact
        isDefaultDelivery = addressModel.isDefaultDelivery
        isPayment = addressModel.isPayment
        selected = addressModel.selected
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is the contract with createFromParcel: fourteen strings, then four flags,
     * then three strings, matching the constructor's parameter order. Any field added or moved
     * must change in both places together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(identifier)
        out.writeString(domesticId)
        out.writeString(title)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(street1)
        out.writeString(street2)
        out.writeString(street3)
        out.writeString(country)
        out.writeString(townOrCity)
        out.writeString(postcode)
        out.writeString(mobileNumber)
        out.writeString(alternativeNumber)
        out.writeString(county)
        // Booleans are written as ints, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        out.writeInt(if (isContact) 1 else 0)
        out.writeInt(if (isDefaultDelivery) 1 else 0)
        out.writeInt(if (isPayment) 1 else 0)
        out.writeInt(if (selected) 1 else 0)
        out.writeString(addressLookup)
        out.writeString(type)
        out.writeString(adapterItemId)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AddressModel> = object : Parcelable.Creator<AddressModel> {

            // Each read is passed by position, so argument n gets the n-th value written. Because
            // adapterItemId is passed explicitly, a restored item keeps its saved id and does not
            // take the default from identifier.
            override fun createFromParcel(parcel: Parcel): AddressModel {
                return AddressModel(parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<AddressModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
