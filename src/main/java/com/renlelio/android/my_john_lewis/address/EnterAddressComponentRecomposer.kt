/*
 * Keeps an EnterAddressComponent call's address, salutations, visibility flags, errors, view model
 * and callbacks so that invoke can run the component again against a new Composer.
 */
package com.renlelio.android.my_john_lewis.address

import address.form.AddressFormFieldsErrors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.renlelio.android.core.models.AddressModel

class EnterAddressComponentRecomposer(
    val address: AddressModel,
    val salutationsList: List<String>,
    val isFieldEnabled: Boolean,
    val isSearchVisible: Boolean,
    val addressErrors: AddressFormFieldsErrors,
    val viewModel: AddressFormViewModel,
    val onBackClick: () -> Unit,
    val onFieldValueChange: (String) -> Unit,
    val onFieldUpdated: (String, String) -> Unit,
    val changed: Int,
    val defaults: Int,
) : Function2<Composer, Int, Unit> {

    operator override fun invoke(composer: Composer, i: Int) {
        // The arguments follow EnterAddressComponent's order, with the Composer after the
        // callbacks. The changed mask gets its lowest bit for a forced replay, and the defaults
        // mask goes through untouched.
        EnterAddressComponent(
            address,
            salutationsList,
            isFieldEnabled,
            isSearchVisible,
            addressErrors,
            viewModel,
            onBackClick,
            onFieldValueChange,
            onFieldUpdated,
            composer,
            updateChangedFlags(changed or 1),
            defaults
        )
    }
}
