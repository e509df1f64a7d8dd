/*
 * Holds the state of the contact address screen and runs its two network calls. fetchAddresses
 * sets Loading, and AddressesLoadedConsumer later fills addresses, selectedAddress and Content
 * state. Row callbacks change the selection or emit events for the fragment. saveContactAddress
 * sends the selected address, and its consumers emit success or error events.
 */
package com.renlelio.android.account.contact_addresses

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.listeners.AddressFormDataHelper
import app.ui.stub.ViewTypes
import app.util2.singleIoToMain
import com.renlelio.android.account.network.AddressServiceHolder
import com.renlelio.android.account.network.CustomerServiceHolder
import com.renlelio.android.core.models.AddressModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class ContactAddressesViewModel(
    private val addressesUseCase: AddressServiceHolder,
    private val updateAddressContactAndDeliveryUseCase: CustomerServiceHolder,
    val addressFormDataHelper: AddressFormDataHelper
) : ViewModel() {

    /**
     * Public and mutable because the consumers in this package write the state directly.
     */
    val mutableState = MutableStateFlow<UiState>(UiState.Loading)
    val state: StateFlow<UiState> = mutableState.asStateFlow()
    /**
     * One extra buffer slot lets tryEmit hand over an event without suspending. Without
     * subscribers the event is dropped, and with a full buffer tryEmit returns false.
     */
    val events = MutableSharedFlow<UiEvent>(extraBufferCapacity = 1)
    val eventFlow = events.asSharedFlow()

    /**
     * Replaced on every successful fetch and read by selectAddress to look up ids.
     */
    var addresses = listOf<AddressModel>()
    /**
     * Null until addresses load, and stays null when the list is empty.
     */
    var selectedAddress: AddressModel? = null

    val disposables = CompositeDisposable()

    override fun onCleared() {
        // clear disposes pending requests but leaves the container usable.
        disposables.clear()
    }

    fun selectAddress(addressId: String, isEditMode: Boolean) {
        // An unknown id gives a null addressToEdit, and the form still opens.
        events.tryEmit(UiEvent.OpenAddressFormFragment(
                addressToEdit = addresses.firstOrNull { it.identifier == addressId },
                isEditMode = isEditMode
            )
        )
    }

    /** Loads the customer's addresses; [AddressesLoadedConsumer] shows them. */
    fun fetchAddresses() {
        // Set before the request so the screen shows loading until a consumer replaces the state.
        mutableState.value = UiState.Loading
        disposables.add(
            addressesUseCase.retrofitService.fetchPersonalDetails()
                .singleIoToMain()
                .map { it.customerModel.addresses }
                .subscribe(AddressesLoadedConsumer(this), AddressesErrorConsumer(this))
        )
    }

    /** An address row's edit icon: the form opens on that address. */
    fun addOrEditAddress(isEditMode: Boolean, addressId: String) {
        selectAddress(addressId, isEditMode)
    }

    /** A row's radio button: that address becomes the one to save as the contact address. */
    fun changeSelectedItem(addressModel: AddressModel) {
        // Identity comparison: only the exact instance passed in is marked selected, even when an
        // equal copy is in the list.
        addresses.forEach { it.selected = it === addressModel }
        selectedAddress = addressModel
        events.tryEmit(UiEvent.SendAddressMessage(addressModel))
    }

    /** The confirm button: the selected address becomes the contact address; the screen closes once it is saved. */
    fun saveContactAddress() {
        // Without a selection nothing is sent and the state stays as it is.
        val address = selectedAddress ?: return
        // The model is changed before the request, so a failed save still leaves isContact true,
        // and a retry resends the same object.
        address.isContact = true
        mutableState.value = UiState.Loading
        disposables.add(
            updateAddressContactAndDeliveryUseCase.retrofitService
                .updateAddress(addressFormDataHelper.toRequestBody(address), address.identifier)
                .singleIoToMain()
                .map { it.customerModel }
                .subscribe(SaveSucceededConsumer(this), SaveErrorConsumer(this))
        )
    }

    sealed class UiState {
        data object Loading : UiState()
        data class Content(val list: List<ViewTypes>) : UiState()
    }

    sealed class UiEvent {
        data object HideProgress : UiEvent()
        data class OpenAddressFormFragment(val isEditMode: Boolean, val addressToEdit: AddressModel?) : UiEvent()
        data class SendAddressMessage(val addressModel: AddressModel) : UiEvent()
        data object OnSaveSucceed : UiEvent()
        data class ShowError(val throwable: Throwable, val retry: Runnable) : UiEvent()
    }

}
