/*
 * Checks the email typed into the fragment with the view model's validator whenever that field
 * loses focus, and turns a rejection into a validation error state.
 */
package com.renlelio.android.store_reservation.presentation.stock

import android.view.View
import com.renlelio.android.store_reservation.data.validating.InvalidCustomerEmail
import com.renlelio.android.store_reservation.presentation.stock.StoreStockReservationViewModel.ViewState

class CustomerEmailFocusListener(private val fragment: StoreStockReservationFragment) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        val viewModel = fragment.viewModel
        val customerEmail = fragment.customerEmail.getText()
        if (!hasFocus) {
            try {
                viewModel.validator.validateEmail(customerEmail)
            } catch (invalidCustomerEmail: InvalidCustomerEmail) {
                // Only invalidEmail is filled, so the other fields are null; a null exception
                // message is sent as an empty string.
                viewModel.mutableViewState.value = ViewState.ValidationError(invalidEmail = invalidCustomerEmail.message ?: "")
            }
        }
    }

}
