/*
 * Validates a whole address form in one call by choosing which fields to check and handing them,
 * with an empty error set, to AddressFieldsValidator.validateFields. Required fields are always
 * passed on. Optional fields are passed on only when the model holds a non-empty value for them,
 * so an unfilled optional field is never checked.
 */
package app.address

import address.form.AddressFormFieldsErrors
import com.renlelio.android.core.models.AddressModel
import com.renlelio.android.my_john_lewis.address.domain.AddressFieldName

class RequiredAddressFieldsValidator(private val fieldsValidator: AddressFieldsValidator) {

    /**
     * The entry order sets the order of the field list passed on, since mapOf keeps insertion
     * order; a field left out of this map is never validated.
     */
    private val requiredFields = mapOf(
        AddressFieldName.FIRST_NAME to true,
        AddressFieldName.LAST_NAME to true,
        AddressFieldName.STREET_ONE to true,
        AddressFieldName.STREET_TWO to false,
        AddressFieldName.STREET_THREE to false,
        AddressFieldName.TOWN_OR_CITY to true,
        AddressFieldName.POSTCODE to true,
        AddressFieldName.MOBILE_NUMBER to true,
        AddressFieldName.ALTERNATIVE_NUMBER to false,
        AddressFieldName.COUNTY to false
    )

    fun validate(address: AddressModel): AddressFormFieldsErrors {
        // Optional fields are only validated when they have a value
        val fields = requiredFields.filter { (field, required) ->
            required ||
                    when (field) {
                        // A value made only of spaces is not empty, so an optional field holding
                        // just spaces is still sent for checking.
                        AddressFieldName.FIRST_NAME -> address.firstName
                        AddressFieldName.LAST_NAME -> address.lastName
                        AddressFieldName.STREET_ONE -> address.street1
                        AddressFieldName.STREET_TWO -> address.street2
                        AddressFieldName.STREET_THREE -> address.street3
                        AddressFieldName.TOWN_OR_CITY -> address.townOrCity
                        AddressFieldName.POSTCODE -> address.postcode
                        AddressFieldName.MOBILE_NUMBER -> address.mobileNumber
                        AddressFieldName.ALTERNATIVE_NUMBER -> address.alternativeNumber
                        AddressFieldName.COUNTY -> address.county
                    }.isNotEmpty()
        }
            .map { it.key }
        val initialErrors = AddressFormFieldsErrors()
        return fieldsValidator.validateFields(fields, address, initialErrors)
    }
}
