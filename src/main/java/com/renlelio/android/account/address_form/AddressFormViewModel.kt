/*
 * Backs an address add-and-edit form. A single ViewState is kept in a StateFlow, and one-shot UI
 * commands go out through a SharedFlow of Event. The address lookup runs in two steps:
 * getAddressSuggestion loads a list of suggestions, then a pick goes through onSelectedItem and
 * fetchAddressDetails, which copies the chosen address into the AddressModel shared through
 * addressFormDataHelper. saveAddress works out the lookup id, validates that shared address and
 * hands it to UpdateAddressDataUseCase; it maps each kind of failure to form errors, a dialog
 * event or an Error state whose Runnable restores the saved form. updateDoneButtonState compares
 * the form against currentAddress, and every network subscription is held in disposables until
 * onCleared.
 */
package com.renlelio.android.account.address_form

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.renlelio.android.account.R
import com.renlelio.android.account.address_form.AddressFormViewModel.ViewState.ShowAddressForm
import com.renlelio.android.account.model.AddressSuggestionDetailsModel
import com.renlelio.android.account.model.NewDoneRequestModel
import com.renlelio.android.account.network.AccountNetworkService
import com.renlelio.android.account.network.response.AddressSuggestionDetailsResponse
import com.renlelio.android.account.network.response.AddressSuggestionResponse
import com.renlelio.android.core.models.AddressModel
import com.renlelio.android.core.models.JoinMembershipLocationType
import com.renlelio.android.core.network.ApiException
import app.account2.ErrorResponse
import app.listeners.AddressFormDataHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import app.ui.stub.ViewTypes
import address.phone.PhoneNumberValidator
import app.preferences.AccountPreferences
import address.form2.AddressFormValidationRules
import app.text.AddressSuggestionItem
import tracking.ContactDetailsTracker
import app.network.response.ResponseTransformer
import app.util2.isPostcode
import app.util2.singleIoToMain
import java.util.HashMap
import java.util.Locale
import java.util.regex.Pattern

/**
 * The form's address is not held here; it is read from and written to addressFormDataHelper, which
 * also calls back into updateDoneButtonState on each change.
 */
class AddressFormViewModel constructor(
    val addressFormDataHelper: AddressFormDataHelper,
    val validator: AddressModelLoader,
    val updateAddressDataUseCase: UpdateAddressDataUseCase,
    val retrofitService: AccountNetworkService,
    val contactDetailsTracker: ContactDetailsTracker,
    accountPreferencesManager: AccountPreferences,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * The start value must be a ShowAddressForm, because updateState only changes the state while
     * it is of that type; the validation rules from the preferences are put into it.
     */
    val mutableUiState = MutableStateFlow<ViewState>(ShowAddressForm(addressFormValidationRules = accountPreferencesManager.addressValidationRules))
    /**
     * There is no replay, so an event emitted while nothing collects is dropped. The one-slot
     * buffer lets tryEmit pass an event to a slow collector without suspending; a second tryEmit
     * while that slot is still full returns false and that event is lost.
     */
    val mutableEvents = MutableSharedFlow<Event>(extraBufferCapacity = 1)

    val addressToEdit: AddressModel? = savedStateHandle["addressToEdit"]
    /**
     * Falls back to the WEB_VIEW value when the saved state has no "location" entry.
     */
    val location = savedStateHandle.get<String>("location") ?: JoinMembershipLocationType.WEB_VIEW.value
    /**
     * Set when fetchAddressDetails succeeds, cleared by navigationClosed, and compared field by
     * field in saveAddress to decide whether its lookup id is kept.
     */
    var selectedSuggestion: AddressSuggestionDetailsModel? = null
    /**
     * Holds the first key of the last lookup params; it is passed to AddressSuggestionItem.fromApi
     * when the suggestions arrive.
     */
    var lookupQuery: String = ""
    /**
     * Lookup failures with either of these error codes get ADDRESS_LOOKUP_TRY_AGAIN_ERROR instead
     * of the general lookup error.
     */
    private val retryErrorCodes = listOf("503", "504")
    private val disposables = CompositeDisposable()

    val uiState: StateFlow<ViewState> = mutableUiState.asStateFlow()
    val events: SharedFlow<Event> = mutableEvents.asSharedFlow()

    /**
     * Edit mode decides how the Done and Save buttons are enabled, goes into the use-case params,
     * and picks EDIT or ADD when an error is tracked.
     */
    val isEditMode = AddressFormFragmentArgs.fromSavedStateHandle(savedStateHandle).isEditMode
    val profileTitle = AddressFormFragmentArgs.fromSavedStateHandle(savedStateHandle).profileTitle
    /**
     * The baseline the form is compared with. It starts as an empty AddressModel, and its
     * domesticId together with six address fields decides in saveAddress whether a saved lookup id
     * survives.
     */
    var currentAddress = AddressModel()
    val addresses = ArrayList<ViewTypes>()

    /**
     * Starts every form from an empty AddressModel and makes each change the helper reports
     * refresh the buttons and the back-press flag.
     */
    init {
        addressFormDataHelper.address = AddressModel()
        addressFormDataHelper.onDoneButtonStateChange = { updateDoneButtonState() }
    }

    sealed class Event {
        data object HideKeyboard : Event() {
            override fun toString(): String = "HideKeyboard"
        }

        /**
         * Emitted with the default count of 1 once a save succeeds.
         */
        data class ClearFragmentsFromStack(val count: Int = 1) : Event()
        data object ShowDiscardDialog : Event() {
            override fun toString(): String = "ShowDiscardDialog"
        }

        data object ShowErrorDetailsUpdateDialog : Event() {
            override fun toString(): String = "ShowErrorDetailsUpdateDialog"
        }

        /**
         * Carries hasChanges from updateDoneButtonState, so the UI knows whether the form holds
         * unsaved edits.
         */
        data class SetOnBackPressedCallbackEnabled(val enabled: Boolean) : Event()
    }

    sealed class ViewState {
        /**
         * Replaces the whole form state. The Runnable captures the form as it was when the error
         * happened, puts it back, and then either retries the request or clears the error flags,
         * depending on where it was created.
         */
        data class Error(val throwable: Throwable?, val runnable: Runnable) : ViewState()
        data class ShowAddressForm(
            val addressModel: AddressModel = AddressModel(),
            val showLookup: Boolean = true,
            val isEditModel: Boolean = false,
            val hasError: Boolean = false,
            val invalidMobileNumberErrorMessage: ErrorValues? = null,
            val isDoneButtonEnabled: Boolean = true,
            val showLayout: Boolean = false,
            val validationErrors: AddressFormValidatingError? = null,
            val errorCode: ErrorValues? = null,
            val addresses: List<ViewTypes> = emptyList(),
            val toggleSwitch: Boolean = false,
            val addressSuggestionItem: AddressSuggestionItem? = null,
            val isSnackBarVisible: Boolean = false,
            val isLoadingData: Boolean = false,
            val isSaveButtonEnabled: Boolean = true,
            val addressFormValidationRules: AddressFormValidationRules = AddressFormValidationRules()
        ) : ViewState()
    }

    /**
     * Picks the analytics type and action in trackError: SEARCH for lookup failures, ADD or EDIT
     * for save failures, chosen by isEditMode.
     */
    enum class State {
        SEARCH, ADD, EDIT
    }

    enum class ErrorValues {
        MISSING_PHONE_NUMBER, ADDRESS_LOOKUP_ERROR, ADDRESS_LOOKUP_TRY_AGAIN_ERROR;
    }

    /**
     * Builds one analytics event from an error response. For example, ADD with code "400" and
     * message "Bad Request" sends action "add address:error" with error.appError=1,
     * error.type=address, error.code=400 and error.message=bad request; a null code or message is
     * sent as "".
     */
    private fun trackError(errorInfo: ErrorResponse, state: State) {
        val type: String
        val action: String
        when (state) {
            State.SEARCH -> {
                type = "search"
                action = "search address:error"
            }
            State.ADD -> {
                type = "address"
                action = "add address:error"
            }
            State.EDIT -> {
                type = "address"
                action = "edit address:error"
            }
        }
        val code = errorInfo.errorCode ?: ""
        val message = errorInfo.errorMessage?.lowercase(Locale.ROOT) ?: ""
        val data: MutableMap<String, String> = HashMap()
        data["error.appError"] = "1"
        data["error.type"] = type
        data["error.code"] = code
        data["error.message"] = message
        contactDetailsTracker.coreTracker.trackEvent(action, data)
    }

    /**
     * params must not be empty, since first() throws on an empty map. The first key is kept as
     * lookupQuery for building the suggestion items.
     */
    fun getAddressSuggestion(params: Map<String, String>) {
        lookupQuery = params.keys.first()
        // Clears any earlier lookup error and shows loading before the request starts.
        mutableUiState.updateState<ShowAddressForm>({ it.copy(hasError = false, isLoadingData = true) })

        // Adding the subscription to disposables lets onCleared drop a request still in flight, so
        // its callbacks do not touch the state afterwards.
        disposables += retrofitService.api.getAddressLookupSuggestions(params)
            .lift(ResponseTransformer(AddressSuggestionResponse(retrofitService.gson)))
            .singleIoToMain()
            .subscribeBy(
                {
                    // Only an ApiException carries errorInfo. Any other failure is not tracked and
                    // always shows the general lookup error.
                    val errorInfo = (it as? ApiException)?.errorInfo
                    errorInfo?.let {
                        trackError(errorInfo, State.SEARCH)
                    }

                    var error = ErrorValues.ADDRESS_LOOKUP_ERROR
                    // A code of "503" gives the try-again error, while "500" or a null code (a
                    // null is not in the list) keeps ADDRESS_LOOKUP_ERROR.
                    if (errorInfo?.errorCode in retryErrorCodes) {
                        error = ErrorValues.ADDRESS_LOOKUP_TRY_AGAIN_ERROR
                    }

                    mutableUiState.updateState<ShowAddressForm>({ it.copy(hasError = true, errorCode = error, isLoadingData = false) })
                },
                {
                    // An empty list is tracked as a search error with no code, and shows
                    // the general lookup error.
                    if (it.addressesSuggestionItems.isEmpty()) {
                        val errorInfo = ErrorResponse(null, "No Fetch Address Details Response", null)
                        trackError(errorInfo, State.SEARCH)
                        mutableUiState.updateState<ShowAddressForm>({ it.copy(hasError = true, errorCode = ErrorValues.ADDRESS_LOOKUP_ERROR, isLoadingData = false) })
                    } else {
                        // New suggestions replace those of the text looked up before (each
                        // letter typed past the finder's minimum looks the text up again).
                        mutableUiState.updateState<ShowAddressForm>({ state -> state.copy(showLayout = false, addresses = AddressSuggestionItem.fromApi(lookupQuery, state.addressModel.street1, state.addressModel.street2, it.addressesSuggestionItems), isLoadingData = false) })
                    }
                },
            )
    }

    /**
     * Loading is switched on in the form, and on failure the whole state becomes Error. That saved
     * form still has isLoadingData = true, so the Runnable puts the form back in its loading state
     * and requests the same id again.
     */
    fun fetchAddressDetails(addressLookupId: String) {
        mutableUiState.updateState<ShowAddressForm>({ it.copy(isLoadingData = true) })

        disposables += retrofitService.api.getAddressLookupSuggestion(addressLookupId)
            .lift(ResponseTransformer(AddressSuggestionDetailsResponse(retrofitService.gson)))
            .singleIoToMain()
            .subscribeBy(
                {
                    val form = mutableUiState.value
                    mutableUiState.value = ViewState.Error(
                        it,
                        Runnable {
                            mutableUiState.value = form
                            fetchAddressDetails(addressLookupId)
                        },
                    )
                },
                {
                    // The picked address fills the form's address fields, in place of the lookup (and is kept for the
                    // comparison in saveAddress).
                    val picked = it.addressSuggestionDetailsModel
                    selectedSuggestion = picked
                    addressFormDataHelper.address = addressFormDataHelper.address.copy(
                        street1 = picked.line1, street2 = picked.line2, street3 = picked.line3, townOrCity = picked.town,
                        county = picked.region, country = picked.country, postcode = picked.postalCode,
                    )
                    // The picked address replaces the form's addressModel, showLookup is set to
                    // false and the picked item is cleared. The same AddressModel instance the
                    // helper holds is put into the state here.
                    mutableUiState.updateState<ShowAddressForm>({ state ->
                        state.copy(addressModel = addressFormDataHelper.address, showLookup = false, addressSuggestionItem = null, isLoadingData = false)
                    })
                },
            )
    }

    /** A picked suggestion is shown as the selected address and its details are fetched. */
    fun onSelectedItem(item: AddressSuggestionItem) {
        mutableUiState.updateState<ShowAddressForm>({ it.copy(addressSuggestionItem = item) })
        fetchAddressDetails(item.id)
    }

    /** Closing the suggestions drops them and the selection. */
    fun navigationClosed() {
        selectedSuggestion = null
        mutableUiState.updateState<ShowAddressForm>({ it.copy(addresses = emptyList(), addressSuggestionItem = null) })
    }

    /** Switches the form between the address lookup and the address fields. */
    fun updateManualEntry(manualEntry: Boolean) {
        mutableUiState.updateState<ShowAddressForm>({ it.copy(showLookup = manualEntry) })
    }

    /**
     * The two lookup-id steps run before validation and change the helper's address in place, so
     * they take effect even when the validation then fails.
     */
    fun saveAddress() {
        // if address is about to change then clear saved lookup id
        if (isEditMode && currentAddress.domesticId.isNotEmpty()) {
            val suggestion = currentAddress
            // Only the street lines, town, county and postcode are compared. Editing just a name
            // or a phone number keeps the saved id, while changing the postcode clears it.
            if (addressFormDataHelper.address.street1 != suggestion.street1 ||
                addressFormDataHelper.address.street2 != suggestion.street2 ||
                addressFormDataHelper.address.street3 != suggestion.street3 ||
                addressFormDataHelper.address.townOrCity != suggestion.townOrCity ||
                addressFormDataHelper.address.county != suggestion.county ||
                addressFormDataHelper.address.postcode != suggestion.postcode
            ) {
                addressFormDataHelper.address.domesticId = ""
            }
        }

        // if user selected a new address then save new lookup id
        if (selectedSuggestion != null) {
            val suggestion = selectedSuggestion!!
            // This runs after the edit-mode check, so a picked suggestion has the last word.
            // Picking a suggestion and then retyping its town saves an empty id, even if the first
            // check had kept the old one.
            if (addressFormDataHelper.address.street1 == suggestion.line1 &&
                addressFormDataHelper.address.street2 == suggestion.line2 &&
                addressFormDataHelper.address.street3 == suggestion.line3 &&
                addressFormDataHelper.address.townOrCity == suggestion.town &&
                addressFormDataHelper.address.county == suggestion.region &&
                addressFormDataHelper.address.postcode == suggestion.postalCode
            ) {
                addressFormDataHelper.address.domesticId = suggestion.uniqueDomesticAddressReferenceNumber
            } else {
                addressFormDataHelper.address.domesticId = ""
            }
        }

        // The validation runs inside doOnSuccess, so a thrown AddressFormValidatingError turns
        // into the Single's error. flatMap then never calls the use case, and the error handler
        // shows the collected messages.
        disposables += Single.just(
            NewDoneRequestModel(
                addressFormDataHelper.address,
                null,
            ),
        )
            .doOnSuccess {
                val addressModel = it.addressModel
                val error = AddressFormValidatingError()
                val rules = validator.accountPreferencesManager.addressValidationRules
                val context = validator.context
                // The first-name check sets the starting value: it is true only when the first
                // name reaches nameRule.minLength. Each later check can only set it to false.
                var isValid: Boolean
                if (addressModel.firstName.isBlank()) {
                    error.firstNameError = context.getString(R.string.first_name_error)
                    isValid = false
                } else if (addressModel.firstName.length >= rules.nameRule.minLength) {
                    isValid = true
                } else {
                    error.firstNameError = context.getString(R.string.address_form_view_model_first_name_error)
                    isValid = false
                }
                if (addressModel.lastName.isBlank()) {
                    error.lastNameError = context.getString(R.string.last_name_error)
                    isValid = false
                } else if (addressModel.lastName.length < rules.nameRule.minLength) {
                    error.lastNameError = context.getString(R.string.address_form_view_model_last_name_error)
                    isValid = false
                }
                // An empty mobile number gets the required message. Otherwise the format is
                // checked before the length, so at most one mobile message is set.
                if (addressModel.mobileNumber.length == 0) {
                    error.mobilePhoneError = context.getString(R.string.mobile_phone_error)
                    isValid = false
                } else {
                    val mobileNumber = addressModel.mobileNumber
                    val mobileRule = rules.mobilePhoneNumberRule
                    val message = if (!PhoneNumberValidator.isValidFormat(mobileNumber)) {
                        context.getString(R.string.address_form_view_model_get_string_4)
                    } else if (!PhoneNumberValidator.isValidLength(mobileNumber, mobileRule.minLength, mobileRule.maxLength)) {
                        context.getString(R.string.address_form_view_model_get_string_3)
                    } else {
                        null
                    }
                    if (message != null) {
                        error.mobilePhoneError = message
                        isValid = false
                    }
                }
                // The alternative number is optional and is checked only when it holds more than
                // whitespace.
                if (!addressModel.alternativeNumber.isBlank()) {
                    val alternativeNumber = addressModel.alternativeNumber
                    val alternativeRule = rules.alternativeNumberRule
                    var message: String? = null
                    if (!PhoneNumberValidator.isValidFormat(alternativeNumber)) {
                        message = context.getString(R.string.address_form_view_model_get_string_4)
                    } else if (!alternativeNumber.isNullOrBlank()) {
                        // a leading '+' is not counted in the length limits
                        val offset = if (alternativeNumber[0] == '+') 1 else 0
                        // The length range is built into a regex that matches the whole string.
                        // With min 10 and max 15, "+441234567890" has an offset of 1, gives {9,14}
                        // and matches its 12 characters after the '+'. "01234 567890" is checked
                        // against {10,15}, and spaces, brackets and hyphens count toward the
                        // length.
                        val pattern = String.format(
                            "^\\+?[ \\d()-]{%d,%d}",
                            alternativeRule.minLength - offset,
                            alternativeRule.maxLength - offset,
                        )
                        if (!Pattern.compile(pattern).matcher(alternativeNumber).matches()) {
                            message = context.getString(R.string.message)
                        }
                    } else {
                        message = context.getString(R.string.message)
                    }
                    if (message != null) {
                        error.alternativePhoneError = message
                        isValid = false
                    }
                }
                // Street 1 is required, while streets 2 and 3 are checked against
                // streetRule.minLength only when they are filled in.
                if (addressModel.street1.isBlank()) {
                    error.addressStreet1Error = context.getString(R.string.address_form_view_model_address_street1_error_2)
                    isValid = false
                } else if (addressModel.street1.length < rules.streetRule.minLength) {
                    error.addressStreet1Error = context.getString(R.string.address_form_view_model_address_street1_error)
                    isValid = false
                }
                if (!addressModel.street2.isBlank() && addressModel.street2.length < rules.streetRule.minLength) {
                    error.addressStreet2Error = context.getString(R.string.address_form_view_model_address_street1_error)
                    isValid = false
                }
                if (!addressModel.street3.isBlank() && addressModel.street3.length < rules.streetRule.minLength) {
                    error.addressStreet3Error = context.getString(R.string.address_form_view_model_address_street1_error)
                    isValid = false
                }
                if (addressModel.townOrCity.isBlank()) {
                    error.addressCityError = context.getString(R.string.address_city_error)
                    isValid = false
                } else if (addressModel.townOrCity.length < rules.townRule.minLength) {
                    error.addressCityError = context.getString(R.string.address_form_view_model_address_city_error)
                    isValid = false
                }
                if (!addressModel.county.isBlank() && addressModel.county.length < rules.countyRule.minLength) {
                    error.addressCountyError = context.getString(R.string.address_county_error)
                    isValid = false
                }
                // Every postcode that isPostcode rejects is marked, including an empty one.
                if (!addressModel.postcode.isPostcode()) {
                    error.addressPostcodeError = context.getString(R.string.address_postcode_error)
                    isValid = false
                }
                // passed can become true only when street 1, town and postcode are all non-empty.
                // A whitespace-only street 1 counts as non-empty here but has already set isValid
                // to false through the blank check.
                var passed = false
                if (addressModel.street1.isNotEmpty() && addressModel.townOrCity.isNotEmpty() &&
                    addressModel.postcode.isNotEmpty()
                ) {
                    passed = isValid
                } else {
                    // Which lookup message appears depends on the lookup text. With an
                    // addressFinderRule minLength of 3, "ab" gets the first message and "abc" gets
                    // the second.
                    error.addressLookupError = if (addressModel.addressLookup.length < rules.addressFinderRule.minLength) {
                        context.getString(R.string.address_form_view_model_get_string_2)
                    } else {
                        context.getString(R.string.address_form_view_model_get_string)
                    }
                }
                // reject a first line that is only a number when no other street lines are given
                val street1 = Regex("\\s").replace(addressModel.street1, "")
                // Whitespace is removed before matching, so "12 " and "3.5" are treated as numbers
                // but "12a" is not. This branch replaces any earlier street 1 message and always
                // reaches the throw, even when everything else passed.
                if (Regex("-?[0-9]+(\\.[0-9]+)?").matches(street1) && addressModel.street2.isBlank() &&
                    addressModel.street3.isBlank()
                ) {
                    error.addressStreet1Error = context.getString(R.string.address_street1_error)
                } else if (passed) { // validation passed
                    // This is the only path that does not throw. The keyboard is hidden and the
                    // request model goes on to the use case.
                    mutableEvents.tryEmit(Event.HideKeyboard)
                    return@doOnSuccess
                }
                // The error object holds every message collected above, and the handler below puts
                // it into the form as validationErrors.
                throw error
            }
            .singleIoToMain()
            .flatMap { updateAddressDataUseCase.invoke(UpdateAddressDataUseCase.Params(isEditMode, it)) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                {
                    // Validation errors stay on the form, API errors bring up a dialog and are
                    // tracked, and any other failure replaces the form with an Error state.
                    when (it) {
                        is AddressFormValidatingError -> {
                            // isLoadingData is also reset here, although saveAddress never sets it
                            // to true.
                            mutableUiState.updateState<ShowAddressForm>({ state -> state.copy(validationErrors = it, isLoadingData = false) })
                        }

                        is ApiException -> {
                            mutableUiState.updateState<ShowAddressForm>({ state -> state.copy(isLoadingData = false) })
                            mutableEvents.tryEmit(Event.ShowErrorDetailsUpdateDialog)
                            // Tracked as EDIT or ADD according to isEditMode, with the code and
                            // message from the error response.
                            trackError(it.errorInfo, if (isEditMode) State.EDIT else State.ADD)
                        }

                        else -> {
                            // The Runnable restores the form and clears hasError and
                            // validationErrors, but it does not try the save again.
                            val form = mutableUiState.value
                            mutableUiState.value = ViewState.Error(
                                it,
                                Runnable {
                                    mutableUiState.value = form
                                    mutableUiState.updateState<ShowAddressForm>({ state -> state.copy(hasError = false, validationErrors = null) })
                                },
                            )
                        }
                    }
                },
                {
                    // After a successful save, one screen is removed from the back stack.
                    mutableEvents.tryEmit(Event.ClearFragmentsFromStack())
                },
            )
    }

    /**
     * The helper's values are trimmed but the baseline's are not. A baseline first name of "Ann"
     * with "Ann " typed counts as unchanged, while a baseline of "Ann " is always seen as changed.
     * The flags and addressLookup are compared as they are.
     */
    fun updateDoneButtonState() {
        val hasChanges = if (currentAddress != null) {
            addressFormDataHelper.address.title.trim() != currentAddress.title ||
                addressFormDataHelper.address.firstName.trim() != currentAddress.firstName ||
                addressFormDataHelper.address.lastName.trim() != currentAddress.lastName ||
                addressFormDataHelper.address.mobileNumber.trim() != currentAddress.mobileNumber ||
                addressFormDataHelper.address.alternativeNumber.trim() != currentAddress.alternativeNumber ||
                addressFormDataHelper.address.street1.trim() != currentAddress.street1 ||
                addressFormDataHelper.address.street2.trim() != currentAddress.street2 ||
                addressFormDataHelper.address.street3.trim() != currentAddress.street3 ||
                addressFormDataHelper.address.townOrCity.trim() != currentAddress.townOrCity ||
                addressFormDataHelper.address.county.trim() != currentAddress.county ||
                addressFormDataHelper.address.postcode.trim() != currentAddress.postcode ||
                addressFormDataHelper.address.isContact != currentAddress.isContact ||
                addressFormDataHelper.address.isDefaultDelivery != currentAddress.isDefaultDelivery ||
                addressFormDataHelper.address.isPayment != currentAddress.isPayment ||
                addressFormDataHelper.address.addressLookup != currentAddress.addressLookup
        } else {
            addressFormDataHelper.address.title.isNotEmpty() ||
                addressFormDataHelper.address.firstName.isNotEmpty() ||
                addressFormDataHelper.address.lastName.isNotEmpty() ||
                addressFormDataHelper.address.street1.isNotEmpty() ||
                addressFormDataHelper.address.street2.isNotEmpty() ||
                addressFormDataHelper.address.street3.isNotEmpty() ||
                addressFormDataHelper.address.townOrCity.isNotEmpty() ||
                addressFormDataHelper.address.mobileNumber.isNotEmpty() ||
                addressFormDataHelper.address.alternativeNumber.isNotEmpty() ||
                addressFormDataHelper.address.county.isNotEmpty() ||
                addressFormDataHelper.address.postcode.isNotEmpty() ||
                addressFormDataHelper.address.addressLookup.isNotEmpty()
        }
        mutableEvents.tryEmit(Event.SetOnBackPressedCallbackEnabled(hasChanges))

        // The state gets its own copy of the helper's address, so later in-place changes to the
        // helper address, such as setting domesticId in saveAddress, do not change the
        // AddressModel instance already held in the state.
        mutableUiState.updateState<ShowAddressForm>({
            it.copy(
                addressModel = addressFormDataHelper.address.copy(),
                isDoneButtonEnabled = if (isEditMode) {
                    hasChanges
                } else {
                    true
                },
                isSaveButtonEnabled = !isEditMode || hasChanges,
            )
        })
    }

    override fun onCleared() {
        // Disposes every pending lookup and save, so none of their callbacks update the state
        // after the ViewModel is cleared.
        disposables.clear()
        super.onCleared()
    }

    // Replaces the current state only while it is of the given type
    private inline fun <reified T : ViewState> MutableStateFlow<ViewState>.updateState(transform: (T) -> ViewState) {
        val current = value
        // An update that arrives while an Error state is shown is dropped. For example, a lookup
        // finishing during a details error leaves the Error state in place until its Runnable
        // restores the form.
        if (current is T) {
            value = transform(current)
        }
    }
}
