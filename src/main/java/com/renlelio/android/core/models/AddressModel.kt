package com.renlelio.android.core.models

import app.ui.stub.ViewTypes
import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * The AddressModel class represents the model for an address item
 *
 * @property identifier The identifier of the address model
 * @property domesticId The domestic id of the address model
 * @property title The title of the address model
 * @property firstName The first name of the address model
 * @property lastName The last name of the address model
 * @property street1 The first street of the address model
 * @property street2 The second street of the address model
 * @property street3 The third street of the address model
 * @property country The country of the address model
 * @property townOrCity The town or city of the address model
 * @property postcode The post code of the address model
 * @property mobileNumber The mobile number of the address model
 * @property alternativeNumber The alternative number of the address model
 * @property county The county of the address model
 * @property isContact Whether the address is a contact address
 * @property isDefaultDelivery Whether the address is a default delivery address
 * @property isPayment Whether the address is a payment address
 * @property selected Whether this address is selected
 * @property addressLookup The address lookup value of the address model
 * @property type The type of view a address model
 * @property adapterItemId The identifier of an address model
 */
@Parcelize
data class AddressModel(var identifier: String = "",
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
     * Whether the edit menu is showing
     */
    @IgnoredOnParcel
    var editMenuOpened = false

    /**
     * Copies another model's fields into this instance in place. addressLookup, type,
     * adapterItemId and editMenuOpened are not copied. adapterItemId was taken from identifier
     * when this object was built and is a val, so after this call it can differ from the new
     * identifier.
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
        // Country is always reset to UK, whatever the source model holds, so a different country
        // on the source never survives this copy.
        country = "UK"
        townOrCity = addressModel.townOrCity
        postcode = addressModel.postcode
        mobileNumber = addressModel.mobileNumber
        alternativeNumber = addressModel.alternativeNumber
        county = addressModel.county
        isContact = addressModel.isContact
        isDefaultDelivery = addressModel.isDefaultDelivery
        isPayment = addressModel.isPayment
        // The selection state comes from the source, while editMenuOpened keeps this instance's
        // current value.
        selected = addressModel.selected
    }
}
