/*
 * Loads a customer's personal details, copies the returned addresses into AddressModel objects and
 * fetches interest preferences for members. It then publishes a list of PersonalDetailItem rows
 * through a StateFlow. Each row holds callbacks bound to private methods here; these either emit a
 * one-shot Event on a SharedFlow or go through sign-in first. Rows exist only after
 * getCustomerPersonalDetailsRequest succeeds, which is also when the lateinit personalDetails and
 * interests fields that the callbacks read are set. Every signIn call shares one
 * CompositeDisposable, which is disposed when the view model is cleared.
 */
package com.renlelio.android.account.personal_details.presentation

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.tracking.PersonalDetailsTracker
import app.actions3.SignInHelper
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.membercard.MemberCardStore
import app.personaldetails.PersonalDetailsInteractor
import app.personaldetails.PersonalDetailsUseCase
import app.personaldetails.model.AddressListState
import app.personaldetails.model.ValriNoInterestsState
import app.personaldetails.model.PersonalDetailItem
import com.renlelio.android.account.R
import com.renlelio.android.account.personal_details.data.service.CustomerPersonalDetailsResult
import com.renlelio.android.account.personal_details.data.service.ValriNoPreferencesResult
import com.renlelio.android.account.personal_details.presentation.model.TitleNames
import com.renlelio.android.core.models.AddressModel
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PersonalDetailsViewModel(
    private val personalDetailsUseCase: PersonalDetailsUseCase,
    private val valriNoPreferencesUseCase: PersonalDetailsInteractor,
    private val openSecurePageUseCase: SignInHelper,
    private val membershipRepository: MemberCardStore,
    private val valriNoTracker: PersonalDetailsTracker,
) : ViewModel() {

    /**
     * The state starts as Loading. Error carries the failure and a retry action, which for a
     * failed load is getCustomerPersonalDetailsRequest itself.
     */
    sealed class UiState {
        data object Loading : UiState()
        data class Loaded(val items: List<PersonalDetailItem>) : UiState()
        data class Error(val error: Throwable, val action: () -> Unit) : UiState()
    }

    /**
     * One-shot navigation requests for the screen; none of them is kept as state.
     */
    sealed class Event {
        data class AddressEdit(val isEditMode: Boolean, val address: AddressModel?) :
            Event()

        data object ValriNoInformation : Event()
        data object EditValriNo : Event()
        data object ValriNoConfirmation : Event()
        data class DateOfBirth(val dateOfBirth: LocalDate?) : Event()
        data object Logout : Event()

        data object NavigateToContentPromise : Event()
    }

    /**
     * Both fields are assigned only in the success branch of getCustomerPersonalDetailsRequest.
     * Reading either one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var personalDetails: AddressListState
    lateinit var interests: ValriNoInterestsState

    private val mutableState: MutableStateFlow<UiState> = MutableStateFlow(UiState.Loading)
    val state = mutableState.asStateFlow()

    /**
     * With no replay, an event emitted while nothing collects is lost. With a collector, the
     * single extra slot lets tryEmit succeed while the collector is busy, but a further pending
     * event is dropped because tryEmit results are ignored.
     */
    val mutableEvents = MutableSharedFlow<Event>(extraBufferCapacity = 1)
    val events = mutableEvents.asSharedFlow()

    private val disposables = CompositeDisposable()

    /**
     * Disposes the container passed to every signIn call in this class.
     */
    override fun onCleared() {
        disposables.dispose()
    }

    /**
     * Non-members and failed requests both get an empty list with both flags false. Only a
     * successful response sets the second argument to true and passes through the marketing opt-in
     * flag.
     */
    private suspend fun getValriNoInterests(): ValriNoInterestsState {
        if (!membershipRepository.isMember()) {
            return ValriNoInterestsState(emptyList(), false, false)
        }

        return when (val result = valriNoPreferencesUseCase.repository.getPersonalDetailsResponse()) {
            is ValriNoPreferencesResult.Error -> {
                ValriNoInterestsState(emptyList(), false, false)
            }
            is ValriNoPreferencesResult.Success -> {
                result.valriNoPreferences.run {
                    ValriNoInterestsState(preferences, true, this.hasMarketingOptIn)
                }
            }
        }
    }

    /**
     * isNew, passed on as isEditMode, is true only when at least one address exists and the flag
     * is false. For example, two addresses with the default flag give true, and an empty list
     * gives false whatever the flag.
     */
    private fun addOrEditAddress(openContactAddresses: Boolean = false) {
        // true only when addresses exist and the flag was not passed
        val isNew = !(personalDetails.addresses.isEmpty() || openContactAddresses)

        // A null selection is allowed. A non-null value of another type would throw
        // ClassCastException.
        val addressToEdit = personalDetails.selectedAddress.value as AddressModel?

        mutableEvents.tryEmit(Event.AddressEdit(isNew, addressToEdit))

    }

    /**
     * The row order here is the order shown on screen. The address, date of birth and interests
     * rows read the current personalDetails and interests fields, so both must be set before this
     * runs.
     */
    private fun buildPersonalDetailItemsList(): List<PersonalDetailItem> {

        val contactAddress = personalDetails.selectedAddress.value as AddressModel?
        val dateOfBirth = personalDetails.dateOfBirth

        return listOf(
            PersonalDetailItem.Title(TitleNames.CONTACT_DETAILS),
            PersonalDetailItem.Address(
                contactAddress,
                ::addOrEditAddress,
                ::addOrEditAddress
            ),
            PersonalDetailItem.Title(TitleNames.EMAIL_ADDRESS),
            PersonalDetailItem.Email(personalDetails.email, ::onEditEmailClicked),
            PersonalDetailItem.Title(
                dateOfBirth?.let {
                    // The title depends only on whether a date is present. A known birth date
                    // gives DATE_OF_BIRTH, and null gives DATE_OF_BIRTH_OPTIONAL.
                    TitleNames.DATE_OF_BIRTH
                } ?: TitleNames.DATE_OF_BIRTH_OPTIONAL
            ),
            PersonalDetailItem.DateOfBirth(dateOfBirth, ::openDateOfBirth, ::openDateOfBirth),
            PersonalDetailItem.Interests(
                TitleNames.MY_INTERESTS,
                interests,
                ::editValriNo,
                ::openValriNo,
                ::unsubscribe
            ),
            PersonalDetailItem.Banner { navigateToContentPromisePage() }
        )
    }

    /**
     * Editing the email first goes through sign-in. The Logout event is emitted from the
     * next-screen action, and the progress callbacks do nothing.
     */
    private fun onEditEmailClicked() {
        openSecurePageUseCase.signIn(
            nextScreenAction = { navigateToLoginOrSignUp() },
            showProgress = {},
            hideProgress = {},
            compositeDisposable = disposables
        )
    }

    private fun openDateOfBirth() {
        mutableEvents.tryEmit(Event.DateOfBirth(personalDetails.dateOfBirth))
    }

    private fun editValriNo() {
        // The tracking call comes before the event is emitted, so the edit is recorded even if the
        // event is dropped.
        valriNoTracker.trackEditOpened("account:personal details:my interest")
        mutableEvents.tryEmit(Event.EditValriNo)

    }

    private fun openValriNo() {
        // An analytics event is logged first. Then sign-in runs, and only its next-screen action
        // emits ValriNoInformation.
        valriNoTracker.coreTracker.logEventWithParams(
            "jl:account:personal details:my interest:baby & kids:subscribe",
            "account",
            "account",
            mapOf(
                "pageInfo.pageDetail" to "|subscribe_from=account:personal details:my interest|"
            )
        )
        openSecurePageUseCase.signIn(
            nextScreenAction = { mutableEvents.tryEmit(Event.ValriNoInformation) },
            showProgress = {},
            hideProgress = {},
            compositeDisposable = disposables
        )
    }

    /**
     * This only records the unsubscribe and asks the screen to confirm. No preference is changed
     * here.
     */
    private fun unsubscribe() {
        valriNoTracker.trackUnsubscribe()
        mutableEvents.tryEmit(Event.ValriNoConfirmation)
    }

    private fun navigateToLoginOrSignUp() =
        mutableEvents.tryEmit(Event.Logout)

    private fun navigateToContentPromisePage() {
        mutableEvents.tryEmit(Event.NavigateToContentPromise)
    }

    /**
     * The request runs in viewModelScope, so it is cancelled when the view model is cleared. On
     * failure, the Error state's retry calls this same method again.
     */
    fun getCustomerPersonalDetailsRequest() {
        viewModelScope.launch {
            when (val result =
                personalDetailsUseCase.repository.getCustomerPersonalDetails()) {
                is CustomerPersonalDetailsResult.Error -> {
                    mutableState.value = UiState.Error(
                        result.exception,
                        ::getCustomerPersonalDetailsRequest
                    )
                }
                is CustomerPersonalDetailsResult.Success -> {
                    result.customerPersonalDetails.run {
                        // Each returned address is copied field by field into an AddressModel,
                        // keeping the response order.
                        val addresses = mutableListOf<AddressModel>()
                        this.addresses.forEach { item ->
                            addresses.add(
                                AddressModel(
                                    item.identifier,
                                    item.domesticId,
                                    item.title,
                                    item.firstName,
                                    item.lastName,
                                    item.street1,
                                    item.street2,
                                    item.street3,
                                    item.country,
                                    item.townOrCity,
                                    item.postcode,
                                    item.mobileNumber,
                                    item.alternativeNumber,
                                    item.county,
                                    item.isContact,
                                    item.isDefaultDelivery,
                                    item.isPayment,
                                    item.selected,
                                    item.addressLookup
                                )
                            )
                        }

                        // A null email is stored as an empty string.
                        personalDetails = AddressListState(
                            dateOfBirth,
                            addresses,
                            email ?: ""
                        )

                        // The interests fetch suspends inside the same coroutine after
                        // personalDetails is set. Loaded is therefore published only once both
                        // fields hold values.
                        interests = getValriNoInterests()


                    }
                    // Placed after the run block so the item list is built only after
                    // personalDetails and interests are both assigned.
                    mutableState.value = UiState.Loaded(buildPersonalDetailItemsList())
                }
            }

        }
    }


}
