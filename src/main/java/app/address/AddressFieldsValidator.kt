/*
 * Runs the supplied AddressValidator over field names in list order, threading one errors object
 * through every validateField call; an empty list returns the errors passed in.
 */
package app.address

import address.form.AddressFormFieldsErrors
import com.renlelio.android.core.models.AddressModel
import com.renlelio.android.my_john_lewis.address.domain.AddressFieldName

class AddressFieldsValidator(addressValidator: AddressValidator) {

    val fieldValidator = addressValidator

    fun validateFields(
        fields: List<AddressFieldName>,
        address: AddressModel,
        errors: AddressFormFieldsErrors,
    ): AddressFormFieldsErrors {
        return fields.fold(errors, { acc, fieldName -> fieldValidator.validateField(fieldName, address, acc) })
    }
}
