/*
 * Shows the confirmation screen after a reservation succeeds. onAttach builds a DrawSuccess state
 * from the view model's reservation details and writes it into the view model's mutable state.
 * Collectors launched in init run while the fragment is at least STARTED and render each state
 * into the text views bound in onViewCreated. Those views are lateinit, so rendering relies on
 * onViewCreated having run before STARTED. Both the continue button and the ContinueShopping event
 * end in onBackPressed.
 */
package com.renlelio.android.store_reservation.presentation.success

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.renlelio.android.ui.views.JLTextView
import com.renlelio.android.ui.views.JLTypeface
import com.renlelio.android.ui.views.joyfully_bold.JLButton
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.ui.input.TypefaceSpan

@AndroidEntryPoint
class SuccessReservationFragment : HiltSuccessFragment<SuccessViewModel>(
    R.layout.fragment_sv_reservation_success
) {
    override fun shouldHandleBack(): Boolean = true

    lateinit var btnContinueShopping: JLButton
    lateinit var tvProductInfo: JLTextView
    lateinit var tvStoreName: JLTextView
    lateinit var tvReferenceNumber: JLTextView
    lateinit var tvCustomerEmail: JLTextView
    lateinit var tvRecallInfo: JLTextView

    val viewModel: SuccessViewModel by viewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The state is built here, before any view exists, and is only drawn once the collectors
        // in init start.
        val reservationDetails = viewModel.reservationDetails

        // When productInfo is null the description stays null, and orEmpty below turns it into an
        // empty string.
        val productDescription = reservationDetails.productInfo?.run {
            viewModel.productInfoUtil.getProductDescription(
                quantity = reservationDetails.reservedQuantity,
                name = productTitle,
                color = productColor,
                size = productSize
            )
        }

        viewModel.mutableState.value = SuccessViewModel.UiState.DrawSuccess(
            productInfo = productDescription.orEmpty(),
            storeName = reservationDetails.reservationId,
            referenceNumber = reservationDetails.locale,
            email = reservationDetails.customerDetails?.email.orEmpty(),
            phoneNumber = reservationDetails.customerDetails?.phoneNumber.orEmpty()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireViewById throws if the layout lacks the id, so a missing view fails here and not
        // later in the collectors.
        btnContinueShopping = view.requireViewById<JLButton>(R.id.btn_continue_shopping)
        tvProductInfo = view.requireViewById<JLTextView>(R.id.tv_product_info)
        tvStoreName = view.requireViewById<JLTextView>(R.id.tv_store_name)
        tvReferenceNumber = view.requireViewById<JLTextView>(R.id.tv_reference_number)
        tvCustomerEmail = view.requireViewById<JLTextView>(R.id.tv_customer_email)
        tvRecallInfo = view.requireViewById<JLTextView>(R.id.tv_recall_info)

        btnContinueShopping.setOnClickListener {
            onBackPressed()
        }
    }

    init {
        // lifecycleScope exists from construction, so launching in init is allowed;
        // repeatOnLifecycle cancels collection on stop and collects again on each start.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    navigationHost?.refresh()
                    // refresh and close run for every emitted state, before the state is matched,
                    // and are skipped when navigationHost is null.
                    navigationHost?.close()

                    when (state) {
                        is SuccessViewModel.UiState.DrawSuccess -> {
                            tvProductInfo.text = state.productInfo
                            // The store name is formatted into the your_store string rather than
                            // shown raw.
                            tvStoreName.text = resources.getString(R.string.your_store, state.storeName)
                            tvReferenceNumber.text = state.referenceNumber
                            tvCustomerEmail.text = getEmailInfoSpannableString(state.email)
                            tvRecallInfo.text = getRecallTextSpannableString(state.phoneNumber)
                        }
                        is SuccessViewModel.UiState.Loading -> {
                            navigationHost?.clearSelection()
                        }
                    }
                }
            }
        }

        // Events are collected separately so a ContinueShopping action ends the screen the same
        // way as the button.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect {
                    when (it) {
                        is SuccessViewModel.Action.ContinueShopping -> {
                            onBackPressed()
                        }
                    }
                }
            }
        }
    }

    private fun getEmailInfoSpannableString(email: String): SpannableString {
        val emailDetailText = getString(R.string.submit_success_email_detail_text, email)
        val spannable = SpannableString(emailDetailText)
        val emailStartIndex = emailDetailText.indexOf(email)
        val emailEndIndex = emailStartIndex + email.length

        spannable.setSpan(
            TypefaceSpan(JLTypeface.NOVA_MEDIUM.typeface(requireContext())),
            emailStartIndex,
            emailEndIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannable
    }

    private fun getRecallTextSpannableString(phoneNumber: String): SpannableString {
        val recallDetailText = getString(R.string.submit_success_recall_detail_text, phoneNumber)
        val spannable = SpannableString(recallDetailText)
        // Only the first occurrence of the phone number is styled. If the number also appears
        // earlier in the template text, that earlier copy gets the medium typeface.
        val phoneNumberStartIndex = recallDetailText.indexOf(phoneNumber)
        val phoneNumberEndIndex = phoneNumberStartIndex + phoneNumber.length

        spannable.setSpan(
            TypefaceSpan(JLTypeface.NOVA_MEDIUM.typeface(requireContext())),
            phoneNumberStartIndex,
            phoneNumberEndIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannable
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
