/*
 * Stores every argument of an AddressForm call, meaning the form state, the salutation list, the
 * field, search and default-address callbacks, submit and optional content, so that invoke can run
 * the whole form again with a new Composer.
 */
package com.renlelio.android.my_john_lewis.address

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class EnterAddressComponentFullRecomposer(
    val state: AddressFormViewModel.AddressFormUiState.ShowAddressForm,
    val openPrivacyNoticeLink: () -> Unit,
    val salutationsList: List<String>,
    val onFieldUpdated: (String, String) -> Unit,
    val validateFields: (String?) -> Unit,
    val onEnterAddressManuallyChanged: () -> Unit,
    val onSearchAddressClick: (String?, String?) -> Unit,
    val onSearchAddressTextChange: (String) -> Unit,
    val onDefaultDeliveryAddressUpdated: (Boolean) -> Unit,
    val onSubmit: () -> Unit,
    val content: Function2<*, *, *>?,
    val cfgDialog1: Int,
    val cfgDialog2: Int,
    val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {

    operator override fun invoke(composer: Composer, i: Int) {
        // There are two changed masks. The first gets its lowest bit set, marking the replay as
        // forced, before updateChangedFlags. The second only goes through updateChangedFlags.
        // defaultFlags and the nullable content are passed on unchanged.
        AddressForm(
            state,
            openPrivacyNoticeLink,
            salutationsList,
            onFieldUpdated,
            validateFields,
            onEnterAddressManuallyChanged,
            onSearchAddressClick,
            onSearchAddressTextChange,
            onDefaultDeliveryAddressUpdated,
            onSubmit,
            content,
            composer,
            updateChangedFlags(cfgDialog1 or 1),
            updateChangedFlags(cfgDialog2),
            defaultFlags
        )
    }
}
