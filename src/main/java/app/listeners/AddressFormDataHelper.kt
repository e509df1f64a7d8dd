package app.listeners

import address.form.toRequestBody
import com.renlelio.android.core.models.AddressModel
import com.renlelio.android.core.network.body.AddressRequestBody

/**
 * The address that the address form edits (address and addressModel name the same one), and the
 * request bodies built from it. Each edit calls onChanged, which tells the form to re-check its
 * done button.
 */
class AddressFormDataHelper {
    var address: AddressModel = AddressModel()

    var addressModel: AddressModel
        get() = address
        set(value) {
            address = value
        }

    var onDoneButtonStateChange: () -> Unit = {}

    fun onChanged() = onDoneButtonStateChange()

    fun setEditLookup(lookup: String) {
        address.addressLookup = lookup
    }

    fun toRequestBody(addressModel: AddressModel): AddressRequestBody = addressModel.toRequestBody()

    fun buildAddressRequestBody(): AddressRequestBody = address.toRequestBody()
}
