/*
 * Loads the customer's addresses over the network and turns them into rows for the address book
 * screen. The rows are exposed through a state flow, and one-off navigation and dialog requests go
 * out through a shared event flow. Every network call first sets the progress state. It then
 * either builds the rows from the returned customer or sets an error state whose retry repeats the
 * same call. Results from the address menu are read from a bundle and turned into events or saves.
 */
package com.renlelio.android.account.address_book

import app.listeners.AddressFormDataHelper
import android.view.Gravity
import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModel
import com.renlelio.android.account.R
import com.renlelio.android.account.network.AccountNetworkService
import com.renlelio.android.core.models.AddressModel
import com.renlelio.android.core.models.account.CustomerModel
import com.renlelio.android.ui.views.utils.JBButtonStyle
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import app.ui.stub.ViewTypes
import app.text.ButtonItem
import com.renlelio.android.account.menu.ui.TextItem
import app.util2.singleIoToMain

/**
 * View model for the address book screen.
 */
class AddressBookViewModel(
    private val retrofitService: AccountNetworkService,
    private val addressFormDataHelper: AddressFormDataHelper,
) : ViewModel() {
    /**
     * Starts as progress so the screen shows loading until the first request finishes.
     */
    private val mutableState = MutableStateFlow<UiState>(UiState.ShowProgress)
    val state: StateFlow<UiState> = mutableState.asStateFlow()

    /**
     * With no replay and one extra buffer slot, tryEmit holds one event a collector has not taken
     * yet, and a second one emitted meanwhile is dropped. Events emitted while nobody collects are
     * lost.
     */
    val mutableEvents = MutableSharedFlow<UiEvent>(extraBufferCapacity = 1)
    val events = mutableEvents.asSharedFlow()

    private val disposables = CompositeDisposable()

    /**
     * Clearing the composite disposes requests still in flight, so no callback changes state after
     * the view model is gone.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    fun getCustomerPersonalDetailsRequest() {
        mutableState.value = UiState.ShowProgress
        disposables.plusAssign(
            retrofitService.fetchPersonalDetails()
                .singleIoToMain()
                .subscribeBy({
                    // subscribeBy takes the error handler first and the success handler second.
                    // Passing this method itself as the retry reloads the details.
                    showError(it, ::getCustomerPersonalDetailsRequest)
                }, {
                    updateAddressList(it.customerModel)
                }),
        )
    }

    fun fetchAddress(addressId: String) {
        mutableState.value = UiState.ShowProgress
        disposables.plusAssign(
            retrofitService.fetchAddress(addressId)
                .singleIoToMain()
                .subscribeBy({
                    // The retry lambda captures addressId, so a retry asks for the same address.
                    showError(it) { fetchAddress(addressId) }
                }, {
                    updateAddressList(it.customerModel)
                }),
        )
    }

    fun saveAddress(addressModel: AddressModel) {
        mutableState.value = UiState.ShowProgress
        // A failed save retries with the same model. On success the response is not read:
        // getCustomerPersonalDetailsRequest sets progress again and rebuilds the list from fresh
        // data.
        disposables.plusAssign(
            retrofitService.updateAddress(
                addressFormDataHelper.toRequestBody(addressModel),
                addressModel.identifier,
            ).singleIoToMain()
                .subscribeBy({ showError(it) { saveAddress(addressModel) } }, { getCustomerPersonalDetailsRequest() }),
        )
    }

    fun showError(throwable: Throwable, retryAction: () -> Unit) {
        mutableState.value = UiState.Error(
            throwable = throwable,
            retryAction,
        )
    }

    /**
     * Rows come in a fixed order: the add-address button, a description text, the addresses, then
     * a privacy notice appended last.
     */
    fun updateAddressList(customerModel: CustomerModel) {
        mutableState.value = UiState.UpdateUi(
            list = ArrayList<ViewTypes>().apply {
                add(
                    0,
                    ButtonItem(R.string.menu_add_address, JBButtonStyle.SECONDARY_LIGHT_FULL_WIDTH_LARGE) {
                        // Null means there is no address to edit, unlike the edit path in
                        // onAddressMenuResult, which passes the chosen address.
                        mutableEvents.tryEmit(UiEvent.OpenAddressForm(null))
                    },
                )
                add(
                    1,
                    TextItem(R.string.add_address_description, R.style.PrimaryTextStyle, Gravity.START),
                )
                // Adding addresses.
                if (customerModel.addresses.isNotEmpty()) {
                    addAll(
                        customerModel.addresses.sortedWith(compareBy<AddressModel>({ !it.isDefaultDelivery }, {
                            !it.isContact
                        })),
                    )
                } else {
                    // With no saved addresses, one empty AddressModel row stands in their place.
                    add(AddressModel())
                }
                add(
                    size,
                    TextItem(
                        stringResId = -1,
                        style = R.style.SecondaryTextStyle,
                        gravity = Gravity.CENTER,
                        isPrivacyNotice = true,
                    ),
                )
            },
        )
    }

    /** A row's menu icon: the menu opens beside the row. */
    fun onEditClicked(addressModel: AddressModel, itemView: View) {
        mutableEvents.tryEmit(UiEvent.OpenAddressMenuDialog(addressModel, itemView))
    }

    /**
     * The address menu's answer: edit opens the form; delete asks first, unless the address is the
     * contact or a payment address, which cannot be deleted; the others save the address in its
     * new role.
     */
    fun onAddressMenuResult(result: Bundle): Boolean {
        val addressModel =
            BundleCompat.getParcelable(result, "addressModel", AddressModel::class.java) ?: return true
        // A blank or unknown action matches no branch and does nothing, as with the dialog's
        // cancel and icon clicks.
        when (result.getString("addressBookMenuAction")) {
            AddressMenuAction.EDIT_ADDRESS -> mutableEvents.tryEmit(UiEvent.OpenAddressForm(addressModel))
            AddressMenuAction.DELETE_ADDRESS -> mutableEvents.tryEmit(
                when {
                    // Contact is tested before payment, so an address that is both gets the
                    // contact warning.
                    addressModel.isContact -> UiEvent.ShowContactAddressWarningDialog
                    addressModel.isPayment -> UiEvent.ShowPaymentAddressWarningDialog
                    else -> UiEvent.ShowDeleteAddressWarningDialog(addressModel.identifier)
                }
            )
            // copy leaves the received model unchanged and hands a changed copy to saveAddress.
            AddressMenuAction.SET_AS_DEFAULT_DELIVERY -> saveAddress(addressModel.copy(isDefaultDelivery = true))
            AddressMenuAction.SET_AS_CONTACT -> saveAddress(addressModel.copy(isContact = true))
        }
        return true
    }

    sealed class UiState {
        data class Error(val throwable: Throwable?, val runnable: Runnable) : UiState()

        data object ShowProgress : UiState()

        data class UpdateUi(val list: List<ViewTypes>) : UiState()
    }

    sealed class UiEvent {
        data class OpenAddressForm(val addressToEdit: AddressModel?) : UiEvent()

        data class OpenAddressMenuDialog(val addressModel: AddressModel, val itemView: View) : UiEvent()

        data object ShowContactAddressWarningDialog : UiEvent()

        data class ShowDeleteAddressWarningDialog(val addressId: String) : UiEvent()

        data object ShowPaymentAddressWarningDialog : UiEvent()
    }
}
