/*
 * Converts an AddressModel into the network AddressRequestBody by copying sixteen address, contact
 * and flag values to the same-named parameters, with no validation or change.
 */
package address.form

import com.renlelio.android.core.models.AddressModel
import com.renlelio.android.core.network.body.AddressRequestBody

/**
 * Named arguments keep each value on the right parameter even if the body's parameter order
 * differs.
 */
fun AddressModel.toRequestBody() = AddressRequestBody(
    domesticId = domesticId,
    title = title,
    firstName = firstName,
    lastName = lastName,
    street1 = street1,
    street2 = street2,
    street3 = street3,
    country = country,
    townOrCity = townOrCity,
    postcode = postcode,
    mobileNumber = mobileNumber,
    alternativeNumber = alternativeNumber,
    county = county,
    isContact = isContact,
    isDefaultDelivery = isDefaultDelivery,
    isPayment = isPayment
)
