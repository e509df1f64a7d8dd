/*
 * Runs the join flow as a state machine over uiState: loadCustomer fetches the customer and
 * addresses, updateUiState picks a contact address, the address book swaps it, and joinMembership
 * sends the customer back marked registered. Requests are RxJava singles held in one
 * CompositeDisposable, and each failure becomes an Error state carrying a retry. One-off
 * navigation leaves through events. joinMembership does nothing until a load has succeeded.
 */
package com.renlelio.android.my_john_lewis.presentation.join_my_jl

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.membercard.MemberCardStore
import app.util2.singleIoToMain
import com.renlelio.android.account.network.AccountNetworkService
import com.renlelio.android.account.network.CustomerUpdateService
import com.renlelio.android.core.models.AddressModel
import com.renlelio.android.core.models.account.CustomerModel
import com.renlelio.android.core.network.body.Customer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.net.HttpURLConnection
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The join sheet: loads the customer, lets them pick the contact address, then registers them
 * for membership through the membership preferences.
 */
class TeldaRiaViewModel(
    private val accountNetworkService: AccountNetworkService,
    private val customerUpdateService: CustomerUpdateService,
    private val membershipRepository: MemberCardStore,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    val args = TeldaRiaArgs.fromSavedStateHandle(savedStateHandle)

    private val disposables = CompositeDisposable()

    /**
     * Starts on the information screen, where updateUiState also returns when no address is known.
     */
    private val mutableUiState = MutableStateFlow<TeldaRiaEffect>(TeldaRiaEffect.ShowMyJLInformationScreen)
    val uiState: StateFlow<TeldaRiaEffect> = mutableUiState.asStateFlow()

    /**
     * No replay, so an event emitted while nothing collects is lost; the one extra slot lets
     * tryEmit hand an event to a busy collector without suspending, and a second emission while
     * that slot is full is dropped.
     */
    val events = MutableSharedFlow<TeldaRiaEvent>(extraBufferCapacity = 1)

    private var customerModel: CustomerModel? = null
    var addresses: List<AddressModel> = emptyList()
    private var contactAddress: AddressModel? = null
    var isMarketingPrefOptIn = false

    fun loadCustomer() {
        disposables.add(
            accountNetworkService.fetchPersonalDetails()
                .singleIoToMain()
                .subscribeBy(
                    onError = { mutableUiState.value = TeldaRiaEffect.Error(it, Runnable { loadCustomer() }) },
                    onSuccess = { response ->
                        customerModel = response.customerModel
                        // The customer the join sends back, registered when it already has a membership number
                        response.customerModel.customer = response.customerModel.run {
                            // Example: an empty membership number gives false; any non-empty
                            // number gives true.
                            Customer(email, dateOfBirth, myRenleLio.myJLMembershipNumber.isNotEmpty())
                        }
                        addresses = response.customerModel.addresses
                        updateUiState()
                    }
                )
        )
    }

    /** Shows the details to join with, once an address is known; the information screen before. */
    fun updateUiState() {
        // A chosen address survives a reload: after the user picks addresses[2], a new
        // loadCustomer keeps it rather than resetting to the first.
        val address = contactAddress ?: addresses.firstOrNull()
        contactAddress = address
        mutableUiState.value = if (address == null) {
            TeldaRiaEffect.ShowMyJLInformationScreen
        } else {
            TeldaRiaEffect.ShowMyJLDetailsScreen(address, isMarketingPrefOptIn)
        }
    }

    fun showAddressBook() {
        // Does nothing until a contact address is known.
        contactAddress?.let {
            mutableUiState.value = TeldaRiaEffect.ShowAddressBook(addresses, it, isMarketingPrefOptIn)
        }
    }

    fun onOptionSelected(index: Int) {
        // getOrNull drops a stale position: index 3 with three addresses does nothing.
        addresses.getOrNull(index)?.let { saveAddress(it) }
    }

    fun saveAddress(address: AddressModel) {
        contactAddress = address
        showContactAddress(this)
    }

    fun openUrl(url: String) {
        events.tryEmit(TeldaRiaEvent.OpenUrl(url))
    }

    fun onDialogButtonClicked() {
        joinMembership()
    }

    fun onDismiss() {
        // Reports the store's member flag, so a join answered with Accepted closes with false
        // unless the store already held true.
        events.tryEmit(TeldaRiaEvent.Close(membershipRepository.isMyJlMember()))
    }

    fun joinMembership() {
        // Both the model and its customer come from a successful loadCustomer; without them no
        // request is made.
        val customer = customerModel?.customer ?: return
        // Sets the flag on the object held in customerModel, so a retry sends the same customer
        // with the flag already set.
        customer.isMyJLRegistered = true
        disposables.add(
            customerUpdateService.updateCustomer(customer)
                .singleIoToMain()
                .subscribeBy(
                    onError = { mutableUiState.value = TeldaRiaEffect.Error(it, Runnable { joinMembership() }) },
                    onSuccess = { response ->
                        // Accepted means the request is still pending; the member is not set yet.
                        if (response.responseCode != HttpURLConnection.HTTP_ACCEPTED.toString()) {
                            // Example: responseCode "200" marks the member, "202" leaves the store
                            // as it was; both go on to the confirmation screen.
                            membershipRepository.setMyJlMember(true)
                        }
                        contactAddress?.let { mutableUiState.value = TeldaRiaEffect.ShowConfirmationScreen(it) }
                    }
                )
        )
    }

    override fun onCleared() {
        // Disposing the pending requests stops their callbacks from writing state after the view
        // model is gone.
        disposables.clear()
    }

    companion object {
        /** Shows the details screen with the chosen contact address. */
        fun showContactAddress(viewModel: TeldaRiaViewModel) {
            // Reaches the instance's private fields through the parameter; with no contact address
            // the screen stays as it is.
            viewModel.contactAddress?.let {
                viewModel.mutableUiState.value = TeldaRiaEffect.ShowMyJLDetailsScreen(it, viewModel.isMarketingPrefOptIn)
            }
        }
    }
}
