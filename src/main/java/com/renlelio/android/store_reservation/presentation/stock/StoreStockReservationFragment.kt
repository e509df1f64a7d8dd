/*
 * Shows the store stock reservation form, sends the customer's details and chosen quantity to the
 * view model, and redraws itself from the view model's output. onResume builds the product header
 * and pushes a DrawForm state into viewModel.mutableViewState. The state collector started in init
 * draws that state, and it also shows errors. The send button validates the input and either
 * submits it or pushes a ValidationError state, and one-off effects either move the parent pager
 * forward or open error dialogs. The view fields are assigned in onViewCreated, and the collectors
 * only run once the fragment is STARTED, so they never touch an unassigned field.
 */
package com.renlelio.android.store_reservation.presentation.stock

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import app.ui.compose2.getColorInt
import app.ui.compose2.hide
import javax.inject.Inject
import app.support2.HtmlLinkHost
import app.preferences.AppPreferences
import com.renlelio.android.core.models.store_reservation.CustomerDetails
import com.renlelio.android.store_reservation.data.validating.CustomerDetailsValidationError
import com.renlelio.android.account_mvvm.presentation.DelegatingRunnable
import com.renlelio.android.store_reservation.presentation.ReservationFragment
import com.renlelio.android.store_reservation.presentation.stock.StoreStockReservationViewModel.ViewEffect
import com.renlelio.android.store_reservation.presentation.stock.StoreStockReservationViewModel.ViewState
import com.renlelio.android.ui.views.BasketStepperView
import com.renlelio.android.ui.views.JLTextInputComposite
import com.renlelio.android.ui.views.JLTextView
import com.renlelio.android.ui.views.dialogs.MessageDialog
import com.renlelio.android.ui.views.joyfully_bold.JLButton
import kotlinx.coroutines.launch

@AndroidEntryPoint
class StoreStockReservationFragment : HiltStoreStockFragment<StoreStockReservationViewModel>(R.layout.fragment_store_stock_reservation) {

    /**
     * Assigned in onViewCreated; reading any of these earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var reservationHeaderRoot: ConstraintLayout
    lateinit var btnSendRequest: JLButton
    lateinit var customerName: JLTextInputComposite
    lateinit var customerEmail: JLTextInputComposite
    lateinit var phoneNumber: JLTextInputComposite
    lateinit var productQuantity: BasketStepperView
    lateinit var etAddress: JLTextInputComposite
    lateinit var postcode: JLTextInputComposite
    lateinit var btnCancel: JLButton
    lateinit var tvPrivacyNotice: JLTextView
    lateinit var tvProductInfo: JLTextView
    lateinit var tvStoreName: JLTextView

    companion object {
        /**
         * Passed as the flags argument of hideSoftInputFromWindow, meaning no extra flags.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Scoped to this fragment, so the state written in onResume and in the click handler reaches
     * the collectors below.
     */
    val viewModel: StoreStockReservationViewModel by viewModels()

    @Inject
    lateinit var appPreferencesManager: AppPreferences

    @Inject
    lateinit var textViewLinkUtils: HtmlLinkHost

    /**
     * Both collectors are launched at construction, but repeatOnLifecycle starts them only at
     * STARTED and cancels them on stop, restarting them on the next start.
     */
    init {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Every state, whatever its type, first calls close() and then refresh() on
                // navigationHost; both calls are skipped while the host is null.
                viewModel.viewState.collect { state ->
                    navigationHost?.close()
                    navigationHost?.refresh()
                    when (state) {
                        is ViewState.DrawForm -> {
                            tvProductInfo.text = state.headerProductInfo
                            tvStoreName.text = getString(R.string.store_name_dyn, state.storeName)
                            // The header built in onResume always starts with "for ", so a state
                            // from that path never hides the header.
                            if (state.headerProductInfo.isEmpty()) {
                                reservationHeaderRoot.hide()
                            }
                            productQuantity.notifyLimit = state.maxProductQuantity
                            productQuantity.maxValue = state.maxProductQuantity
                            productQuantity.strategy = BasketStepperView.Strategy.DISABLE_ON_MAX
                            // Clamps a value that is already over the new cap: with a max of 3 and
                            // a value of 5, the value becomes 3, the counter shows "3" and the
                            // plus button is disabled.
                            if (productQuantity.value >= state.maxProductQuantity) {
                                productQuantity.value = state.maxProductQuantity
                                productQuantity.counterStepper.text = productQuantity.value.toString()
                                productQuantity.incrementalStepper.isEnabled = false
                            }
                            // Re-enables the plus button when there is room left, for example a
                            // value of 2 with a max of 3; when the value equals the max after
                            // clamping, this check is false and the button stays disabled.
                            if (productQuantity.value < productQuantity.maxValue) {
                                productQuantity.incrementalStepper.isEnabled = true
                            }
                        }
                        is ViewState.GenericError -> {
                            // A retry action, when present, is wrapped in DelegatingRunnable;
                            // otherwise null is passed, and the failure is reported without a
                            // retry.
                            navigationHost?.postFailure(state.retry?.let { retry ->
                                DelegatingRunnable(1, retry)
                            }, state.throwable)
                        }
                        ViewState.Loading -> {
                            navigationHost?.refresh()
                        }
                        is ViewState.ValidationError -> {
                            // A validator error object sets all four field errors at once. Without
                            // one, the separate fields are tried in the order name, phone,
                            // postcode, email.
                            state.validationError?.let { error ->
                                val imm: InputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                // Any view attached to the window supplies a usable token;
                                // customerName is used here.
                                imm.hideSoftInputFromWindow(customerName.windowToken, DEFAULT_VALUE)
                                customerName.setError(error.customerNameError)
                                customerEmail.setError(error.customerEmailError)
                                phoneNumber.setError(error.customerPhoneNumberError)
                                postcode.setError(error.customerPostcodeError)
                            } ?: run {
                                // Only the first field-specific error is shown
                                state.invalidName?.let { customerName.setError(it) }
                                    ?: state.invalidPhoneNumber?.let { phoneNumber.setError(it) }
                                    ?: state.invalidPostcode?.let { postcode.setError(it) }
                                    ?: state.invalidEmail?.let { customerEmail.setError(it) }
                            }
                        }
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewEffects.collect { effect ->
                    when (effect) {
                        ViewEffect.OpenNextPage -> {
                            // Advances the parent ReservationFragment's pager by one page with a
                            // smooth scroll, for example from page 0 to page 1; if the parent is
                            // some other type, nothing moves.
                            navigationHost?.hideKeyboard()
                            (parentFragment as? ReservationFragment)?.let { reservationFragment ->
                                reservationFragment.binding.viewPager.setCurrentItem(
                                    reservationFragment.binding.viewPager.currentItem + 1,
                                    true
                                )
                            }
                        }
                        ViewEffect.ShowBranchErrorAlert -> {
                            showErrorDialog(R.string.branch_not_available_base)
                        }
                        ViewEffect.ShowInsufficientStockErrorAlert -> {
                            showErrorDialog(R.string.there_could_not_be_enough_stock)
                        }
                        ViewEffect.ShowInternalErrorAlert -> {
                            showErrorDialog(R.string.generic_internal_error_description)
                        }
                        // Uses the same message as the insufficient-stock alert, but confirming
                        // the dialog also navigates back.
                        ViewEffect.ShowMinimumStockThresholdErrorAlert -> {
                            showErrorDialog(
                                R.string.there_could_not_be_enough_stock,
                                { onBackPressed() }
                            )
                        }
                        ViewEffect.ShowUnknownErrorAlert -> {
                            showErrorDialog(R.string.generic_v2_internal_error_description)
                        }
                    }
                }
            }
        }
    }

    /**
     * Unconditionally claims back handling for this fragment.
     */
    override fun shouldHandleBack(): Boolean {
        return true
    }

    /**
     * Rebuilds the header on every resume; when productInfo is null, no DrawForm state is pushed.
     */
    override fun onResume() {
        super.onResume()
        val viewModel = this.viewModel
        val service = viewModel.reservationDetails
        service.productInfo?.let { productInfo ->
            val productTitle = productInfo.productTitle
            val productColor = productInfo.productColor
            val productSize = productInfo.productSize
            // For example, a title "Jacket", colour "Blue" and a blank size give "for Jacket,
            // Blue"; adding size "M" gives "for Jacket, Blue, Size M".
            val headerProductInfo = buildString {
                append("for ")
                append(productTitle)
                // Null, empty and whitespace-only values are all skipped, so no dangling comma is
                // appended.
                if (productColor != null && !productColor.isBlank()) {
                    append(", " + productColor)
                }
                if (productSize != null && !productSize.isBlank()) {
                    append(", Size " + productSize)
                }
            }
            // The selectable quantity is capped at 9
            viewModel.mutableViewState.value = ViewState.DrawForm(
                headerProductInfo,
                service.reservationId,
                minOf(service.quantity, 9)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reservationHeaderRoot = view.findViewById(R.id.reservationHeaderRoot)
        btnSendRequest = view.findViewById(R.id.btnSendRequest)
        customerName = view.findViewById(R.id.customerName)
        customerEmail = view.findViewById(R.id.customerEmail)
        phoneNumber = view.findViewById(R.id.phoneNumber)
        productQuantity = view.findViewById(R.id.productQuantity)
        etAddress = view.findViewById(R.id.etAddress)
        postcode = view.findViewById(R.id.postcodeInput)
        btnCancel = view.findViewById(R.id.btnCancel)
        tvPrivacyNotice = view.findViewById(R.id.tvPrivacyNotice)
        tvProductInfo = view.findViewById(R.id.tvProductInfo)
        tvStoreName = view.findViewById(R.id.tvStoreName)

        // Field values and the quantity are read at click time, so the stepper's current value is
        // what gets submitted.
        btnSendRequest.setOnClickListener {
            val name = customerName.getText()
            val email = customerEmail.getText()
            val phone = phoneNumber.getText()
            val quantity = productQuantity.value
            val address = etAddress.getText()
            val postCode = postcode.getText()

            // submitReservation runs only if validate returns normally. Any other exception from
            // either call is caught here and leaves the view state unchanged.
            runCatching {
                // The address is not part of CustomerDetails; it is not validated here and is
                // passed separately to submitReservation.
                val customerDetails = CustomerDetails(email, name, phone, postCode)

                viewModel.validator.validate(customerDetails)
                viewModel.submitReservation(customerDetails, quantity, address)
            }.onFailure {
                // Turns a validation failure into a state, so the collector above shows the field
                // errors.
                if (it is CustomerDetailsValidationError) {
                    viewModel.mutableViewState.value = ViewState.ValidationError(it)
                }
            }
        }

        // Sets the starting quantity of 1 only on first creation; a recreated fragment does not
        // reset the stepper here.
        if (savedInstanceState == null) {
            productQuantity.setQuantity(1)
        }

        // Length caps are 80 characters for name and email, 40 for phone and 255 for the address;
        // the postcode gets no length filter.
        customerName.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(80)))
        customerEmail.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(80)))
        phoneNumber.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(40)))

        // Each focus listener receives this fragment.
        customerName.setOnFocusChangeListenerEditText(CustomerNameFocusListener(this))
        customerEmail.setOnFocusChangeListenerEditText(CustomerEmailFocusListener(this))
        phoneNumber.setOnFocusChangeListenerEditText(CustomerPhoneFocusListener(this))

        etAddress.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(255)))
        customerName.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS)
        customerEmail.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
        phoneNumber.setInputType(
            InputType.TYPE_CLASS_PHONE or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        )

        etAddress.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
        // The postcode is given the Done action on the keyboard.
        postcode.setImeOptions(EditorInfo.IME_ACTION_DONE)

        // Postcode input is typed in capitals and without suggestions.
        postcode.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
        postcode.setOnFocusChangeListenerEditText(CustomerPostcodeFocusListener(this))

        val privacyPolicyLinkText = getString(R.string.privacy_policy_link_dyn_text)
        val cyteTixDyn = getString(R.string.store_reservation_dyn)
        // Fills the template's placeholder with an anchor tag whose href is the configured
        // security-and-privacy link and whose text comes from privacy_policy_link_dyn_text.
        val cyteTixDynHtmlText = String.format(
            cyteTixDyn,
            "<a href=${appPreferencesManager.externalLinks.securityAndPrivacy}>$privacyPolicyLinkText</a>"
        )

        // The link colour must be set on the TextView; the HTML markup itself carries no colour.
        tvPrivacyNotice.setLinkTextColor(
            requireContext().getColorInt(R.color.color_secondary_rust_red)
        )

        // Binding is skipped while the fragment is detached from an activity, because the click
        // handler needs the activity to open the URL.
        activity?.let { activity ->
            textViewLinkUtils.bindHtmlText(
                tvPrivacyNotice,
                cyteTixDynHtmlText,
                { url -> browserLauncher.openUrl(activity, url, false) }
            )
        }

        // Cancel takes the same path as the back press.
        btnCancel.setOnClickListener { onBackPressed() }
    }

    /**
     * Shows a dialog with the generic error title and the given message, then reports the same
     * message text to the tracker. onConfirm defaults to a no-op; if there is no activity, neither
     * the dialog nor the report happens.
     */
    fun showErrorDialog(messageRes: Int, onConfirm: () -> Unit = {}) {
        activity?.let { activity ->
            val errorMessage = getString(messageRes)
            val title = getString(R.string.generic_error_title)
            MessageDialog(activity, title, errorMessage, onButtonClick = onConfirm).show()
            viewModel.storeStockReservationTracker.reportAppError(errorMessage)
        }
    }
}
