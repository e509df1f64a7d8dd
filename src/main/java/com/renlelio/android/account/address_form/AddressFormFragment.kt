/*
 * Shows the address form for adding or editing an address and keeps it in step with
 * AddressFormViewModel. The view model drives the form through two flows collected while the
 * fragment is STARTED. The uiState flow redraws only the parts that changed since the last state,
 * compared against the local uiState copy. The events flow handles one-off actions such as
 * dialogs, back-stack pops and hiding the keyboard. Going the other way, text, switch and spinner
 * changes are written into viewModel.addressFormDataHelper, and onResume and the lookup toggle
 * seed or rewrite the view model's mutable state directly.
 */
package com.renlelio.android.account.address_form

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.account.R
import com.renlelio.android.account.databinding.FragmentAddressFormBinding
import app.text.AddressSuggestionItem
import com.renlelio.android.ui.views.JLTextInputComposite
import com.renlelio.android.ui.views.dialogs.ConfirmationDialog
import com.renlelio.android.ui.views.dialogs.MessageDialog
import app.compose.setLambdaContent
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import app.account2.NavigationViewModel
import app.preferences.AccountPreferences
import ui.spans.SpanFormatter
import suggestions.AddressSuggestionAdapter
import app.ui.compose2.JLAppBar
import app.ui.compose2.getDrawableCompat
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class AddressFormFragment :
    HiltAddressFormFragment<AddressFormViewModel>(R.layout.fragment_address_form) {

    /**
     * Scoped to this fragment, so the form state and the helper's address model last as long as
     * the fragment does, across view recreation.
     */
    val viewModel: AddressFormViewModel by viewModels()

    /**
     * CREATE_METHOD BIND binds to the view already inflated from the layout passed to the
     * superclass constructor, so binding is only usable between onViewCreated and onDestroyView.
     */
    private val binding: FragmentAddressFormBinding by viewBinding<FragmentAddressFormBinding>(CreateMethod.BIND)

    /**
     * Last state received from the view model. The form is only updated where a new state
     * differs from it.
     */
    private var uiState: AddressFormViewModel.ViewState.ShowAddressForm =
        AddressFormViewModel.ViewState.ShowAddressForm()

    /**
     * Holds the text-change subscriptions made in onViewCreated. clear() disposes them but keeps
     * the container usable, so a recreated view can add fresh subscriptions to it.
     */
    private val disposables = CompositeDisposable()

    private var titleSelectionIndex = 0

    /**
     * Supplies the title list. When every stored title is the placeholder "Select title" (or the
     * list is empty), the resource array is used instead.
     */
    @Inject
    lateinit var accountPreferencesManager: AccountPreferences

    /**
     * Assigned in onViewCreated and read by the state collector to find the spinner position of
     * the model's title, so it must be set before the first state is drawn.
     */
    private lateinit var titleAdapter: ArrayAdapter<String>

    /**
     * Created in initAdapter during onViewCreated. The collector calls updateItems on it when the
     * suggestion list changes.
     */
    lateinit var addressSuggestionAdapter: AddressSuggestionAdapter

    /**
     * True while the lookup field is shown and the address fields are hidden. It is set by
     * setManualEntry from state.showLookup and flipped by the button1 click.
     */
    var manualEntry = false

    /**
     * Collection starts at STARTED and is cancelled at STOPPED, so both collectors touch binding
     * only while a view exists. Each restart collects again, and the first state is compared
     * against the uiState kept from before.
     */
    init {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    when (state) {
                        is AddressFormViewModel.ViewState.ShowAddressForm -> {
                            // The steps below run for every ShowAddressForm state. The filters,
                            // input types and listeners are set again each time, while the value
                            // updates run only where a field of state differs from uiState.
                            // uiState is replaced by a copy of state only after all comparisons,
                            // so moving that assignment earlier would make every comparison equal
                            // and nothing would redraw.
                            val rules = state.addressFormValidationRules

                            binding.run {
                                textInput1.setOnTouchListener(FocusOnTouchListener(this))

                                // Max Length Filters
                                setMaxLength(tvFirstName, rules.nameRule.maxLength)
                                setMaxLength(tvLastName, rules.nameRule.maxLength)

                                // The phone field gets the class-phone input type with the
                                // visible-password variation added, a focus listener that gets
                                // this fragment, and the phone rule's maximum length.
                                tvMobilePhone.run {
                                    val mx = rules.mobilePhoneNumberRule.maxLength
                                    setOnFocusChangeListenerEditText(AddressFormFocusListener(this@AddressFormFragment))
                                    setInputType(
                                        InputType.TYPE_CLASS_PHONE or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                                    )
                                    setMaxLength(this, mx)
                                }

                                // Set up the same way as the main phone field, but limited by the
                                // alternative-number rule.
                                tvAlternativeMobilePhone.run {
                                    val mx = rules.alternativeNumberRule.maxLength
                                    setOnFocusChangeListenerEditText(AddressFormFocusListener(this@AddressFormFragment))
                                    setInputType(
                                        InputType.TYPE_CLASS_PHONE or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                                    )
                                    setMaxLength(this, mx)
                                }
                                editAddressBinding.run {
                                    setMaxLength(tvStreet1, rules.streetRule.maxLength)
                                    setMaxLength(tvStreet2, rules.streetRule.maxLength)
                                    setMaxLength(tvStreet3, rules.streetRule.maxLength)
                                    setMaxLength(tvTownOrCity, rules.townRule.maxLength)
                                    // tvAlternativeMobilePhone here resolves to the outer binding,
                                    // because editAddressBinding has no field of that name.
                                    tvAlternativeMobilePhone.setEditTextHint(
                                        resources.getString(R.string.k_alternative_supporting_text),
                                    )
                                    // The postcode gets its own filter array rather than
                                    // setMaxLength. Filters run in array order, so with a
                                    // maxLength of 8 the input "sw1a 1aab" is first upper-cased
                                    // and then cut to "SW1A 1AA".
                                    val filter = InputFilter.LengthFilter(rules.postcodeRule.maxLength)
                                    val allCaps = InputFilter.AllCaps()
                                    val postcodeFilterArray = arrayOf<InputFilter>(allCaps, filter)
                                    tvPostcode.setFilters(postcodeFilterArray)
                                    textInput1.setEditTextHint(resources.getString(R.string.k_change_address_lookup_parcel_looks_message))

                                    setMaxLength(tvCounty, rules.countyRule.maxLength)
                                }

                                // Capitalise words in the name, address and lookup fields.
                                listOf(
                                    tvFirstName,
                                    tvLastName,
                                    editAddressBinding.tvStreet1,
                                    editAddressBinding.tvStreet2,
                                    editAddressBinding.tvStreet3,
                                    editAddressBinding.tvTownOrCity,
                                    editAddressBinding.tvCounty,
                                    textInput1,
                                ).forEach { it.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS) }

                                // Update the form fields when the address model changed.
                                val existingModel = uiState.addressModel
                                // The fields are only rewritten when the address model itself
                                // changed. Typing alone therefore does not push the model back
                                // into the field being edited.
                                if (state.addressModel != existingModel) {
                                    val newModel = state.addressModel

                                    // Update titles
                                    val title = newModel.title
                                    // Built by the same rule as the spinner's list in
                                    // onViewCreated, so a matched title is an entry of
                                    // titleAdapter.
                                    val sortTitles =
                                        if (accountPreferencesManager.addressTitles.any { it != "Select title" }) {
                                            accountPreferencesManager.addressTitles
                                        } else {
                                            resources.getStringArray(R.array.titles).toList()
                                        }

                                    // The match ignores case, so a model title of "mrs" selects
                                    // the entry "Mrs". A title with no match, including "", falls
                                    // back to the placeholder entry.
                                    val selection = sortTitles.firstOrNull {
                                        it.lowercase(Locale.ROOT) == title.lowercase(Locale.ROOT)
                                    } ?: "Select title"
                                    val position = titleAdapter.getPosition(selection)
                                    titleSpinnerBinding.spinner.setSelection(position)

                                    // Update details
                                    if (tvFirstName.getText() != newModel.firstName) {
                                        tvFirstName.setText(newModel.firstName)
                                    }
                                    if (tvLastName.getText() != newModel.lastName) {
                                        tvLastName.setText(newModel.lastName)
                                    }
                                    if (tvMobilePhone.getText() != newModel.mobileNumber) {
                                        tvMobilePhone.setText(newModel.mobileNumber)
                                    }
                                    if (tvAlternativeMobilePhone.getText() != newModel.alternativeNumber) {
                                        tvAlternativeMobilePhone.setText(newModel.alternativeNumber)
                                    }
                                    // Exactly one of the alternative field and its add button is
                                    // visible. An empty alternativeNumber shows the button and
                                    // hides the field.
                                    tvAlternativeMobilePhone.isVisible = newModel.alternativeNumber.isNotEmpty()
                                    btnAddAnAlternativeNumber.isVisible = newModel.alternativeNumber.isEmpty()

                                    // Update address.
                                    editAddressBinding.run {
                                        if (tvStreet3.getText() != newModel.street3) {
                                            tvStreet3.setText(newModel.street3)
                                        }
                                        // Works like the alternative number: street3 is shown only
                                        // when it has text, and btnAddAddressLine only when it is
                                        // empty.
                                        tvStreet3.isVisible = newModel.street3.isNotEmpty()
                                        if (tvStreet1.getText() != newModel.street1) {
                                            tvStreet1.setText(newModel.street1)
                                        }
                                        if (tvStreet2.getText() != newModel.street2) {
                                            tvStreet2.setText(newModel.street2)
                                        }
                                        btnAddAddressLine.isVisible = newModel.street3.isEmpty()
                                        if (tvTownOrCity.getText() != newModel.townOrCity) {
                                            tvTownOrCity.setText(newModel.townOrCity)
                                        }
                                        if (tvCounty.getText() != newModel.county) {
                                            tvCounty.setText(newModel.county)
                                        }
                                        if (tvPostcode.getText() != newModel.postcode) {
                                            tvPostcode.setText(newModel.postcode)
                                        }
                                    }

                                    // Update toggle switches.
                                    firstSwitch.setChecked(newModel.isContact)
                                    secondSwitch.setChecked(newModel.isDefaultDelivery)
                                }

                                // Switch between the address lookup and the address fields.
                                if (state.showLookup != uiState.showLookup) {
                                    setManualEntry(state.showLookup)
                                }

                                // Loading state
                                if (state.isLoadingData) {
                                    navigationHost?.clearSelection()
                                } else {
                                    navigationHost?.refresh()
                                }

                                // A change of isDoneButtonEnabled sets the suggestion panel to the
                                // same value. onHandleBackPressed sets it to false, which hides
                                // the panel and re-enables button1.
                                if (state.isDoneButtonEnabled != uiState.isDoneButtonEnabled) {
                                    setSuggestionsVisible(state.isDoneButtonEnabled)
                                }

                                // A new suggestion list fills the adapter and opens the panel. It
                                // also clears the suggestion error, whose empty message leaves
                                // primaryText as it was.
                                if (state.addresses != uiState.addresses) {
                                    addressSuggestionAdapter.updateItems(state.addresses)
                                    setSuggestionsVisible(true)
                                    showSuggestionError(
                                        "",
                                        false,
                                    )
                                }
                                // Only a new, non-null selection is drawn. A selection reset to
                                // null leaves the shown text until showSelectedAddress(null) is
                                // called from the button1 click.
                                val selectedAddress = state.addressSuggestionItem
                                if (selectedAddress != uiState.addressSuggestionItem && selectedAddress != null) {
                                    showSelectedAddress(selectedAddress)
                                }

                                // Fires on any change of the flag. The message depends on
                                // isEditModel: the edit-success text when editing, otherwise the
                                // add-success text.
                                if (state.isSnackBarVisible != uiState.isSnackBarVisible) {
                                    val updateSuccessMessage = if (state.isEditModel) {
                                        resources.getString(R.string.k_address_change_edit_success)
                                    } else {
                                        resources.getString(R.string.k_address_change_success)
                                    }
                                    navigationViewModel.showSnackbar(updateSuccessMessage)
                                }
                                // The contact switch can be changed only when editing an address
                                // that is not yet the contact address. In every other case, for
                                // example when adding a new address, it is forced on and disabled.
                                if (state.toggleSwitch != uiState.toggleSwitch) {
                                    val contactSwitch = binding.firstSwitch
                                    var enabled = false
                                    if (!viewModel.currentAddress.isContact && viewModel.isEditMode) {
                                        enabled = true
                                    } else {
                                        contactSwitch.setChecked(true)
                                    }
                                    contactSwitch.isEnabled = enabled
                                    binding.firstSwitch.isEnabled = enabled
                                }
                                // Only the save button follows isSaveButtonEnabled. onResume sets
                                // it to false each time it reloads the address.
                                if (state.isSaveButtonEnabled != uiState.isSaveButtonEnabled) {
                                    binding.button3.isEnabled = state.isSaveButtonEnabled
                                }

                                // Error handling
                                val validationErrors = state.validationErrors
                                // A new, non-null set of validation errors hides the keyboard,
                                // shows the check-info dialog and sets each field's error from its
                                // own entry. This includes the lookup field, even when it is
                                // hidden.
                                if (validationErrors != uiState.validationErrors && validationErrors != null) {
                                    hideKeyboard()
                                    MessageDialog.show(
                                        requireActivity(),
                                        "address-form-check-info",
                                        {},
                                        {},
                                    )
                                    with(binding) {
                                        tvFirstName.setError(validationErrors.firstNameError)
                                        tvLastName.setError(validationErrors.lastNameError)
                                        tvMobilePhone.setError(validationErrors.mobilePhoneError)
                                        tvAlternativeMobilePhone.setError(validationErrors.alternativePhoneError)
                                    }

                                    // Main address form items
                                    binding.editAddressBinding.run {
                                        tvStreet1.setError(validationErrors.addressStreet1Error)
                                        tvStreet2.setError(validationErrors.addressStreet2Error)
                                        tvStreet3.setError(validationErrors.addressStreet3Error)
                                        tvTownOrCity.setError(validationErrors.addressCityError)
                                        tvCounty.setError(validationErrors.addressCountyError)
                                        tvPostcode.setError(validationErrors.addressPostcodeError)
                                    }

                                    // Address lookup
                                    binding.textInput1.setError(validationErrors.addressLookupError)
                                }

                                val errorCode = state.errorCode
                                // Like the other error fields, the same code arriving twice in a
                                // row is shown once. onResume sets MISSING_PHONE_NUMBER here when
                                // the address has neither phone number.
                                if (errorCode != uiState.errorCode && errorCode != null) {
                                    hideKeyboard()
                                    binding.tvMobilePhone.setError(
                                        requireContext().getString(getErrorMessageRes(errorCode))
                                    )
                                }

                                val suggestionError = state.invalidMobileNumberErrorMessage
                                // Redrawn when either the flag or the message changes. With
                                // hasError true but no message, the panel switches to its error
                                // look and keeps the old primaryText.
                                if (state.hasError != uiState.hasError ||
                                    suggestionError != uiState.invalidMobileNumberErrorMessage
                                ) {
                                    showSuggestionError(
                                        if (state.hasError &&
                                            suggestionError != null
                                        ) {
                                            requireContext().getString(
                                                getErrorMessageRes(suggestionError),
                                            )
                                        } else {
                                            ""
                                        },
                                        state.hasError,
                                    )
                                }
                            }

                            // Apply current view model state to local state variable
                            uiState = state.copy()
                        }

                        is AddressFormViewModel.ViewState.Error -> {
                            // The Error state does not set uiState, so the next ShowAddressForm is
                            // still compared with the last form state drawn.
                            navigationHost?.refresh()
                            showError(state.runnable, state.throwable)
                        }
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->
                    when (event) {
                        is AddressFormViewModel.Event.ClearFragmentsFromStack -> {
                            // tryEmit does not suspend. It returns false and the event is not
                            // delivered if the flow cannot take it at once.
                            navigationViewModel.events.tryEmit(
                                NavigationViewModel.NavigationEvent.PopBackStack(
                                    event.count,
                                ),
                            )
                        }

                        is AddressFormViewModel.Event.ShowErrorDetailsUpdateDialog -> {
                            MessageDialog.show(
                                requireActivity(),
                                "cd-details-try-later",
                                {},
                                {},
                            )
                        }

                        is AddressFormViewModel.Event.ShowDiscardDialog -> {
                            // Yes turns off this fragment's back handling before re-dispatching
                            // the press, so the press goes on past this fragment instead of
                            // opening the dialog again. No leaves the form as it is.
                            ConfirmationDialog(
                                requireActivity(),
                                getString(R.string.k_discard_title),
                                getString(R.string.k_discard_body),
                                getString(R.string.k_yes),
                                getString(R.string.k_no),
                                {
                                    setOnBackPressedCallbackEnabled(false)
                                    requireActivity().onBackPressedDispatcher.onBackPressed()
                                },
                                { /* Do nothing  */ },
                            ).show()
                        }

                        // Events are handled in the order the view model sends them, and only
                        // while STARTED.
                        AddressFormViewModel.Event.HideKeyboard -> hideKeyboard()

                        is AddressFormViewModel.Event.SetOnBackPressedCallbackEnabled -> {
                            setOnBackPressedCallbackEnabled(event.enabled)
                        }
                    }
                }
            }
        }
    }

    /**
     * One listener instance is shared by the root and the form views registered at the end of
     * onViewCreated.
     */
    @SuppressLint("ClickableViewAccessibility")
    private val touchListener = AddressFormTouchListener(this)

    /**
     * The JVM name is needed because the manualEntry property already generates a JVM setter named
     * setManualEntry taking a Boolean, which would clash with this method.
     */
    @JvmName("applyManualEntry")
    private fun setManualEntry(isManualEntry: Boolean) {
        manualEntry = isManualEntry
        // The lookup field and the address fields are never shown together. The button label and
        // icon offer the way back to the other mode, and the suggestion panel closes on each
        // switch.
        binding.textInput1.isVisible = isManualEntry
        binding.textInput1.setText("")
        binding.editAddressBinding.itemAddressFormEditAddress.isVisible = !isManualEntry
        if (isManualEntry) {
            binding.button1.text = resources.getString(R.string.k_change_address_lookup_back_to_postcode)
            binding.button1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_back, 0, 0, 0)
        } else {
            binding.button1.text = resources.getString(R.string.k_change_address_lookup_button_text_edit_address)
            binding.button1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_plus_dark, 0, 0, 0)
        }
        setSuggestionsVisible(false)
        binding.editAddressBinding.tvStreet1.clearError()
        binding.editAddressBinding.tvTownOrCity.clearError()
        binding.editAddressBinding.tvPostcode.clearError()
        binding.textInput1.clearError()
    }

    /**
     * Selecting a suggestion calls viewModel.onSelectedItem. This must run before the first
     * suggestion list arrives, because the collector uses the lateinit adapter.
     */
    private fun initAdapter() {
        addressSuggestionAdapter = AddressSuggestionAdapter(viewModel::onSelectedItem)
        binding.addressSuggestionLayout.rvAddressSuggestion.adapter = addressSuggestionAdapter
    }

    /**
     * button1 is disabled while the panel is open, so the lookup and manual modes cannot be
     * switched with suggestions on screen.
     */
    fun setSuggestionsVisible(value: Boolean) {
        binding.addressSuggestionLayout.addressSuggestionView.isVisible = value
        binding.button1.isEnabled = !value
    }

    /**
     * The error layout and the list with its selected-address layout are shown in turn, never
     * together. An empty message keeps the previous primaryText even in the error look.
     */
    fun showSuggestionError(message: String, value: Boolean) {
        binding.addressSuggestionLayout.addressSuggestionErrorLayout.isVisible = value
        binding.addressSuggestionLayout.selectedAddressLayout.isVisible = !value
        binding.addressSuggestionLayout.rvAddressSuggestion.isVisible = !value
        binding.addressSuggestionLayout.addressSuggestionView.background = requireContext().getDrawableCompat(if (value) R.drawable.primary_layout_error_background else R.drawable.primary_layout_background)
        if (value && message.isNotEmpty()) {
            binding.addressSuggestionLayout.primaryText.text = message
        }
    }

    /**
     * With an item, its text and description are joined by ", ". For example, "10 High Street"
     * with "London" gives "10 High Street, London", and an empty description gives just the text.
     * With null, the default message is shown and the back button is hidden.
     */
    fun showSelectedAddress(addressSuggestionItem: AddressSuggestionItem?) {
        if (addressSuggestionItem != null) {
            val addressText =
                addressSuggestionItem.text + ", ".takeIf { addressSuggestionItem.description.isNotEmpty() }
                    .orEmpty() + addressSuggestionItem.description
            // The part after "-" of an "addresses" description is highlighted.
            val markerText =
                if (addressSuggestionItem.description.contains("addresses", true)) addressSuggestionItem.description.substring(
                    addressSuggestionItem.description.indexOf("-").let {
                        // With no "-", the whole description is taken. For example, "High Street -
                        // 12 Addresses" gives " 12 Addresses", while "12 addresses" gives all of
                        // it.
                        if (it == -1) {
                            0
                        } else {
                            it + 1
                        }
                    },
                    addressSuggestionItem.description.length,
                ) else ""
            binding.addressSuggestionLayout.secondaryText.text =
                SpanFormatter(requireContext()).spanWordWithColor(addressText, markerText)
            binding.addressSuggestionLayout.btnAddressSuggestionBack.isVisible = true
        } else {
            binding.addressSuggestionLayout.secondaryText.text =
                resources.getString(R.string.k_change_address_lookup_default_message)
            binding.addressSuggestionLayout.btnAddressSuggestionBack.isVisible = false
        }
    }

    override fun showsAppBar() = true

    fun showsBackNavigation(): Boolean = true

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The app bar is compose content drawn into the binding's container.
        binding.appBarContainer.setLambdaContent {
            this@AddressFormFragment.JLAppBar()
        }

        // The postcode is the last field: show a done key and capitalise it.
        binding.editAddressBinding.tvPostcode.setImeOptions(EditorInfo.IME_ACTION_DONE)
        // The text is also upper-cased by the AllCaps filter set from the state, so the flag only
        // affects the keyboard and that filter does the rest.
        binding.editAddressBinding.tvPostcode.setInputType(
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        )

        // Save form state on text changes
        binding.run {
            // Each field writes through to the form data and calls onChanged(). The subscriptions
            // are held in disposables, which is cleared in onDestroyView.
            val h = viewModel.addressFormDataHelper
            // The lookup field goes through setEditLookup rather than a model field. Every other
            // field writes the matching addressModel property.
            disposables.addAll(
                tvFirstName.subscribeToTextChanges { h.addressModel.firstName = it; h.onChanged() },
                tvLastName.subscribeToTextChanges { h.addressModel.lastName = it; h.onChanged() },
                tvMobilePhone.subscribeToTextChanges { h.addressModel.mobileNumber = it; h.onChanged() },
                tvAlternativeMobilePhone.subscribeToTextChanges { h.addressModel.alternativeNumber = it; h.onChanged() },
                editAddressBinding.tvStreet1.subscribeToTextChanges { h.addressModel.street1 = it; h.onChanged() },
                editAddressBinding.tvStreet2.subscribeToTextChanges { h.addressModel.street2 = it; h.onChanged() },
                editAddressBinding.tvStreet3.subscribeToTextChanges { h.addressModel.street3 = it; h.onChanged() },
                editAddressBinding.tvTownOrCity.subscribeToTextChanges { h.addressModel.townOrCity = it; h.onChanged() },
                editAddressBinding.tvCounty.subscribeToTextChanges { h.addressModel.county = it; h.onChanged() },
                editAddressBinding.tvPostcode.subscribeToTextChanges { h.addressModel.postcode = it; h.onChanged() },
                textInput1.subscribeToTextChanges { h.setEditLookup(it); h.onChanged() },
            )
            // Typing at least the finder's minimum length looks the text up (once: a callback added on each state
            // would look it up once for every state drawn).
            textInput1.addTextChangedCallback { text, _, _, _ ->
                val query = text?.toString().orEmpty()
                // The rules are read from the view model on each change rather than from uiState.
                // When the current state is Error they are null and no lookup runs.
                val rules = (viewModel.uiState.value as? AddressFormViewModel.ViewState.ShowAddressForm)?.addressFormValidationRules
                if (rules != null && query.isNotBlank() && query.length >= rules.addressFinderRule.minLength) {
                    // With a minLength of 3, typing "SW" does nothing, while "SW1" requests
                    // suggestions for the key "SW1" with an empty value.
                    viewModel.getAddressSuggestion(mapOf(query to ""))
                }
            }
        }

        // Title spinner: titles from the preferences, or the default list
        val titles = if (accountPreferencesManager.addressTitles.any { it != "Select title" }) {
            accountPreferencesManager.addressTitles
        } else {
            resources.getStringArray(R.array.titles).toList()
        }
        val titleSpinner = ArrayAdapter(requireContext(), R.layout.item_spinner, titles)
        titleSpinner.setDropDownViewResource(R.layout.item_title)
        binding.titleSpinnerBinding.spinner.adapter = titleSpinner
        binding.titleSpinnerBinding.spinner.dropDownWidth = resources.getDimensionPixelOffset(R.dimen.dimen_182)
        titleAdapter = titleSpinner

        // Only reveals the third line and hides its button. The model changes once text is typed.
        binding.editAddressBinding.btnAddAddressLine.setOnClickListener {
            binding.editAddressBinding.tvStreet3.isVisible = true
            binding.editAddressBinding.btnAddAddressLine.isVisible = false
        }
        binding.btnAddAnAlternativeNumber.setOnClickListener {
            binding.tvAlternativeMobilePhone.isVisible = true
            binding.btnAddAnAlternativeNumber.isVisible = false
        }
        // Saving is left to the view model. Its results come back through the state and event
        // flows.
        binding.button3.setOnClickListener { viewModel.saveAddress() }
        binding.button1.setOnClickListener {
            // manualEntry is flipped first, and the view model is told the new value before the
            // view is changed.
            manualEntry = !manualEntry
            viewModel.updateManualEntry(manualEntry)
            // Going back to the address fields clears the lookup text, which also passes "" to
            // setEditLookup. It then moves focus to the first street line and resets the
            // selected-address text.
            if (!manualEntry) {
                binding.textInput1.setText("")
                binding.editAddressBinding.tvStreet1.requestFocus()
                showSelectedAddress(null)
            } else {
                // The address fields of the helper's model, country included, are cleared in
                // place, and that same object goes into the state. Switching the state to
                // showLookup true makes the collector call setManualEntry(true).
                val model = viewModel.addressFormDataHelper.addressModel.apply {
                    street1 = ""
                    street2 = ""
                    street3 = ""
                    townOrCity = ""
                    county = ""
                    country = ""
                    postcode = ""
                }
                val state = viewModel.mutableUiState.value
                // The state is only rewritten when it is a form state. In the Error state only the
                // model is cleared.
                if (state is AddressFormViewModel.ViewState.ShowAddressForm) {
                    viewModel.mutableUiState.value =
                        state.copy(addressModel = model, showLookup = true, addressSuggestionItem = null)
                }
                binding.textInput1.requestFocus()
            }
        }
        // Leaving the selected address is left to viewModel.navigationClosed.
        binding.addressSuggestionLayout.btnAddressSuggestionBack.setOnClickListener {
            viewModel.navigationClosed()
        }
        // Closes the panel and re-enables button1. The selection itself is kept.
        binding.addressSuggestionLayout.selectButton.setOnClickListener {
            setSuggestionsVisible(false)
        }
        initAdapter()
        binding.firstSwitch.setOnCheckedChangeListener(AddressFormContactCheckListener(this))
        binding.secondSwitch.setOnCheckedChangeListener(
            AddressFormDefaultDeliveryListener(this),
        )

        // Passes the selected title to the form data
        binding.titleSpinnerBinding.spinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    // Position 0 is shown as an empty text with the placeholder as hint. This
                    // relies on the placeholder being the first title in the list.
                    if (position == 0 && view != null) {
                        // Show the placeholder as a hint
                        (view as TextView).text = ""
                        view.hint = "Select title"
                    }
                    val v = viewModel
                    val value =
                        binding.titleSpinnerBinding.spinner.selectedItem.toString()
                    val helper = v.addressFormDataHelper
                    // The placeholder is stored as an empty title, and any other entry is stored
                    // as shown. The helper is notified either way.
                    if (value == "Select title") {
                        val titleSelected = ""
                        helper.addressModel.title = titleSelected
                        helper.onChanged()
                    } else {
                        val titleSelected = value
                        helper.addressModel.title = titleSelected
                        helper.onChanged()
                    }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                    // NO-OP
                }
            }

        // Touch handling for the form views
        binding.root.setOnTouchListener(touchListener)
        binding.titleSpinnerBinding.titleLayout.setOnTouchListener(touchListener)
        binding.tvFirstName.setOnTouchListener(touchListener)
        binding.tvLastName.setOnTouchListener(touchListener)
        binding.tvMobilePhone.setOnTouchListener(touchListener)
        binding.tvAlternativeMobilePhone.setOnTouchListener(touchListener)
        binding.btnAddAnAlternativeNumber.setOnTouchListener(touchListener)
        binding.firstSwitch.setOnTouchListener(touchListener)
        binding.secondSwitch.setOnTouchListener(touchListener)
        binding.button3.setOnTouchListener(touchListener)
    }

    /**
     * In edit mode a non-empty profileTitle wins over the edit title. Outside edit mode the join
     * title is always used.
     */
    override val title: String get() = if (viewModel.isEditMode &&
        viewModel.profileTitle.isNotEmpty()
    ) {
        viewModel.profileTitle
    } else if (viewModel.isEditMode) {
        requireContext().getString(R.string.k_edit_address_title)
    } else {
        requireContext().getString(R.string.k_join_my_jl_address_title)
    }

    override fun onDestroyView() {
        // Drops the subscriptions to the old view's fields before it is destroyed. onViewCreated
        // adds new ones for the next view.
        disposables.clear()
        // A new view starts empty, so the next state is applied to it in full.
        uiState = AddressFormViewModel.ViewState.ShowAddressForm()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing again after the view is gone has no effect when onDestroyView already ran.
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()

        val model = viewModel
        val isEditMode = model.isEditMode
        // When not editing and the state is a form state, this only switches to the lookup and
        // applies the contact-switch rule, then returns. No tracking is logged and no address is
        // loaded in that case.
        if (!isEditMode) {
            val value = model.uiState.value
            if (value is AddressFormViewModel.ViewState.ShowAddressForm) {
                model.mutableUiState.value = value.copy(showLookup = true, toggleSwitch = true)
                return
            }
        }
        // When not editing, this point is reached only if the state is not a form state.
        val tracker = model.contactDetailsTracker
        if (isEditMode) {
            // The page name depends on whether the tracked membership counts as a member.
            val pageName = if (tracker.membership.isMyJlMember()) {
                "em:account:account details:edit address"
            } else {
                "em:account:join my examplemart:edit contact details"
            }
            tracker.coreTracker.logEventWithParams(pageName, "account", "account")
        } else {
            // The detail records where the user came from, as "navType=" followed by
            // model.location.
            val pageDetails = mapOf("pageInfo.pageDetail" to "navType=" + model.location)
            tracker.coreTracker.logEventWithParams(
                "em:account:join my examplemart:add contact details",
                "account",
                "account",
                pageDetails,
            )
        }

        // An address passed in for editing replaces currentAddress before it is copied into the
        // helper's model. Without one, the current address is reloaded.
        val addressToEdit = model.addressToEdit
        if (addressToEdit != null) {
            model.currentAddress = addressToEdit
        }
        model.addressFormDataHelper.addressModel.setData(model.currentAddress)
        val current = model.uiState.value
        if (current is AddressFormViewModel.ViewState.ShowAddressForm) {
            // An address with neither a mobile nor an alternative number gets
            // MISSING_PHONE_NUMBER, which the collector shows on the mobile field. Otherwise any
            // existing error code is kept.
            val error =
                if (model.currentAddress.mobileNumber.isEmpty() &&
                    model.currentAddress.alternativeNumber.isEmpty()
                ) {
                    AddressFormViewModel.ErrorValues.MISSING_PHONE_NUMBER
                } else {
                    current.errorCode
                }
            // Shows the address fields with save disabled and the contact-switch rule applied.
            model.mutableUiState.value = current.copy(
                addressModel = model.currentAddress,
                showLookup = false,
                errorCode = error,
                isSaveButtonEnabled = false,
                toggleSwitch = true,
            )
        }
    }

    /**
     * The discard dialog is requested through the events flow. Closing the suggestion panel goes
     * through the state, whose isDoneButtonEnabled change hides it in the collector.
     */
    override fun onHandleBackPressed() {
        val model = viewModel
        model.mutableEvents.tryEmit(AddressFormViewModel.Event.ShowDiscardDialog)
        val value = model.uiState.value
        if (value is AddressFormViewModel.ViewState.ShowAddressForm) {
            model.mutableUiState.value = value.copy(isDoneButtonEnabled = false)
        }
    }

    /**
     * Uses the root view's window token. Flags of 0 hide the keyboard however it was opened.
     */
    private fun hideKeyboard() {
        val context: Context = requireActivity()
        val view: View? = binding.root
        if (view != null) {
            val inputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    companion object {

        /**
         * Each call sets a one-element filter array with a single length limit. Fields that need
         * more filters, like the postcode, build their own array.
         */
        @JvmStatic
        private fun setMaxLength(textInput: JLTextInputComposite, maxLength: Int) {
            val filterArray = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
            textInput.setFilters(filterArray)
        }

        /**
         * The when covers all three ErrorValues. Adding a value without a branch stops this
         * expression from compiling.
         */
        @JvmStatic
        @StringRes
        private fun getErrorMessageRes(
            code: AddressFormViewModel.ErrorValues,
        ) = when (code) {
            AddressFormViewModel.ErrorValues.ADDRESS_LOOKUP_ERROR -> R.string.k_change_address_lookup_error
            AddressFormViewModel.ErrorValues.ADDRESS_LOOKUP_TRY_AGAIN_ERROR -> R.string.k_change_address_lookup_try_again_error
            AddressFormViewModel.ErrorValues.MISSING_PHONE_NUMBER -> R.string.k_change_address_missing_phone_number_error
        }
    }
}
