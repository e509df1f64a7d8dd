/*
 * Keeps the address, its field errors and the edit callbacks so that the StreetAddressFields call
 * can run again with whatever Composer invoke receives.
 */
package com.renlelio.android.my_john_lewis.address

import address.form.AddressFormFieldsErrors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.renlelio.android.core.models.AddressModel

class AddressFieldsRecomposer(
    val address: AddressModel,
    val fieldsErrors: AddressFormFieldsErrors,
    val onEditTextChange: (String, String) -> Unit,
    val onResetToAddressFinder: () -> Unit,
    val validateFields: (String?) -> Unit,
    val changed: Int,
) : Function2<Composer, Int, Unit> {

    operator override fun invoke(composer: Composer, i: Int) {
        // The changed mask comes last here, after the Composer. It gets its lowest bit set before
        // updateChangedFlags, so the replayed call counts as forced.
        StreetAddressFields(
            address,
            fieldsErrors,
            onEditTextChange,
            onResetToAddressFinder,
            validateFields,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
