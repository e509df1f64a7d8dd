/*
 * Checks the postcode with the view model's validator when the field loses focus, and publishes a
 * validation error state when the validator throws.
 */
package com.renlelio.android.store_reservation.presentation.stock

import android.view.View
import com.renlelio.android.store_reservation.data.validating.InvalidCustomerPostcode
import com.renlelio.android.store_reservation.presentation.stock.StoreStockReservationViewModel.ViewState

class CustomerPostcodeFocusListener(private val fragment: StoreStockReservationFragment) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        val viewModel = fragment.viewModel
        val postcode = fragment.postcode.getText()
        if (!hasFocus) {
            try {
                viewModel.validator.validatePostcode(postcode)
            } catch (invalidCustomerPostcode: InvalidCustomerPostcode) {
                // The state holds only invalidPostcode, leaving the other fields null; a null
                // exception message becomes an empty string.
                viewModel.mutableViewState.value = ViewState.ValidationError(invalidPostcode = invalidCustomerPostcode.message ?: "")
            }
        }
    }

}
