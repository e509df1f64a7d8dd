/*
 * Sealed set of one-time effects for the membership joining flow. Each subtype names one outcome,
 * an error or a screen to show, and carries the data that screen needs, so a consumer can handle
 * them all with one exhaustive when.
 */
package com.renlelio.android.my_john_lewis.presentation.join_my_jl

import address.form.AddressFormFieldsErrors
import address.model.AddressSuggestion
import com.renlelio.android.core.models.AddressModel

sealed class TeldaRiaEffect {
    /**
     * Both fields are nullable, so a handler must cope with an error that has no cause, no
     * attached action, or neither.
     */
    data class Error(
        val throwable: Throwable?,
        val runnable: Runnable?
    ) : TeldaRiaEffect()

    data class ShowConfirmationScreen(val contactAddress: AddressModel) : TeldaRiaEffect()

    /**
     * Carries the whole form state in one value: the address being edited, per-field errors, the
     * suggestion list, the finder header text and the mode and marketing flags.
     */
    data class ShowAddressFormScreen(
        val editedAddress: AddressModel,
        val isEditAddressMode: Boolean,
        val isEnterAddressManuallyEnabled: Boolean,
        val addressFormFieldsErrors: AddressFormFieldsErrors,
        val suggestedAddresses: List<AddressSuggestion>,
        val addressFinderHeader: String,
        val isAddressChanged: Boolean,
        val isMarketingPrefOptIn: Boolean
    ) : TeldaRiaEffect()

    data class ShowAddressBook(
        val addresses: List<AddressModel>,
        val selectedAddress: AddressModel,
        val isMarketingPrefOptIn: Boolean
    ) : TeldaRiaEffect()

    data object ShowMyJLInformationScreen :
        TeldaRiaEffect() {
        /**
         * Returns the bare object name, so logs show the plain name.
         */
        override fun toString(): String {
            return "ShowMyJLInformationScreen"
        }
    }

    data class ShowMyJLDetailsScreen(
        val contactAddress: AddressModel,
        val isMarketingPrefOptIn: Boolean
    ) : TeldaRiaEffect()

}
