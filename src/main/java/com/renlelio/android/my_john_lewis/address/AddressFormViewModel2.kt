/*
 * Holds the address lookup, validation and save collaborators for an address form. It exposes the
 * form state as a read-only StateFlow that starts at Ready, and one-off events such as the form
 * finishing with an address as a SharedFlow. The mutable flows stay private, so only this class
 * can change state or emit events. Rx subscriptions are gathered in one container and disposed
 * when the view model is cleared.
 */
package com.renlelio.android.my_john_lewis.address

import androidx.lifecycle.ViewModel
import app.address.AddressDeleteHolder
import app.address.AddressFieldValidatorWrapper
import app.address.AddressLookupHolder
import app.address.AddressSaveHolder
import app.address.AddressValidator
import app.address.RequiredAddressFieldsValidator
import app.preferences.AccountPreferences
import address.form.AddressFormFieldsErrors
import address.model.AddressSuggestion
import com.renlelio.android.core.models.AddressModel
import io.reactivex.rxjava3.disposables.CompositeDisposable as a_2
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class AddressFormViewModel2(
    val searchForAddress: AddressLookupHolder,
    val refineSearchSuggestions: AddressSaveHolder,
    val selectAddressSuggestion: AddressDeleteHolder,
    val validateField: AddressValidator,
    val validatePreviousFields: AddressFieldValidatorWrapper,
    val validateAllFields: RequiredAddressFieldsValidator,
    val accountPreferencesManager: AccountPreferences
) : ViewModel() {

    sealed class AddressFormUiState {
        data object Ready : AddressFormUiState()

        data class ShowAddressForm(
            val address: AddressModel,
            val isEditMode: Boolean,
            val isEnterManuallyEnabled: Boolean,
            val fieldsErrors: AddressFormFieldsErrors,
            val suggestedAddresses: List<AddressSuggestion>,
            val isDirty: Boolean,
            val isMarketingCheckboxChecked: Boolean,
            val canSubmit: Boolean,
            val addressFinderHeader: String,
            val hasSuggestionError: Boolean,
        ) : AddressFormUiState()
    }

    sealed interface AddressFormEvent {
        data class OnFormFinish(val address: AddressModel) : AddressFormEvent
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var address: AddressModel
    private val uiStateFlow1: MutableStateFlow<AddressFormUiState> = MutableStateFlow(AddressFormUiState.Ready)
    val uiState: StateFlow<AddressFormUiState> = uiStateFlow1.asStateFlow()
    /**
     * There is no replay, so an event emitted while nothing collects is lost. The one-slot buffer
     * lets one emit go through without suspending while a collector is still busy.
     */
    private val eventsFlow = MutableSharedFlow<AddressFormEvent>(extraBufferCapacity = 1)
    val events: SharedFlow<AddressFormEvent> = eventsFlow.asSharedFlow()

    private val disposables = a_2()

    override fun onCleared() {
        // After dispose, any disposable later added to the container is disposed at once.
        disposables.dispose()
    }
}
