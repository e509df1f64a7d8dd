/*
 * Checks the phone number field with the view model's validator each time it loses focus, and
 * reports a rejection as a validation error state on the view model.
 */
package com.renlelio.android.store_reservation.presentation.stock

import android.view.View
import com.renlelio.android.store_reservation.data.validating.InvalidCustomerPhoneNumber
import com.renlelio.android.store_reservation.presentation.stock.StoreStockReservationViewModel.ViewState

class CustomerPhoneFocusListener(private val fragment: StoreStockReservationFragment) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        val viewModel = fragment.viewModel
        val customerPhone = fragment.phoneNumber.getText()
        if (!hasFocus) {
            try {
                viewModel.validator.validatePhoneNumber(customerPhone)
            } catch (invalidCustomerPhone: InvalidCustomerPhoneNumber) {
                // Only invalidPhoneNumber is set and the other messages stay null; a null
                // exception message is published as an empty string.
                viewModel.mutableViewState.value = ViewState.ValidationError(invalidPhoneNumber = invalidCustomerPhone.message ?: "")
            }
        }
    }

}
