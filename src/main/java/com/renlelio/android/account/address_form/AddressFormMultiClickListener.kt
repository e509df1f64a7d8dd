/*
 * Handles three click actions chosen by kind. It reveals the second address line on the address
 * form, or dismisses the feedback dialog. For any other kind, it reads the reservation form fields
 * and submits a store stock reservation. target must be the type cast in the chosen branch.
 */
package com.renlelio.android.account.address_form

import android.view.View
import com.renlelio.android.account.databinding.FragmentAddressFormBinding
import com.renlelio.android.core.models.store_reservation.CustomerDetails
import com.renlelio.android.feedback.presentation.slidingFeedback.SlidingFeedbackDialogFragment
import com.renlelio.android.store_reservation.data.validating.CustomerDetailsValidationError
import com.renlelio.android.store_reservation.presentation.stock.StoreStockReservationFragment
import com.renlelio.android.store_reservation.presentation.stock.StoreStockReservationViewModel

class AddressFormMultiClickListener(
    val target: Any,
    val kind: Int,
    ) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val binding = target as FragmentAddressFormBinding
                binding.editAddressBinding.addressLine2Input.apply {
                    visibility = View.VISIBLE
                    show()
                }
                // The add-line button is hidden once the second line is visible, so it cannot be
                // tapped again.
                binding.editAddressBinding.btnAddAddressLine.visibility = View.GONE
            }
            1 -> {
                val fragment = target as SlidingFeedbackDialogFragment
                fragment.dismissDialog()
            }
            else -> {
                val fragment = target as StoreStockReservationFragment
                val sizeChartInfo = fragment
                val viewModel = sizeChartInfo.viewModel
                val name = sizeChartInfo.customerName.text
                val email = sizeChartInfo.customerEmail.text
                val phone = sizeChartInfo.phoneNumber.text
                val quantity = sizeChartInfo.productQuantity.value
                val address = sizeChartInfo.etAddress.text
                val postCode = sizeChartInfo.postcode.text

                // Validation and submission share one runCatching: if validate throws,
                // submitReservation is skipped. A CustomerDetailsValidationError becomes a
                // ValidationErrorState on the view model; any other failure is caught and leaves
                // the view state unchanged.
                runCatching {
                    // Arguments go in email, name, phone, postcode order, not the order they were
                    // read above.
                    val customerDetails = CustomerDetails(email, name, phone, postCode)

                    viewModel.validator.validate(customerDetails)
                    viewModel.submitReservation(customerDetails, quantity, address)
                }.onFailure {
                    if (it is CustomerDetailsValidationError) {
                        viewModel.mutableViewState.value =
                            StoreStockReservationViewModel.ViewState.ValidationErrorState(it)
                    }
                }
            }
        }
    }
}
