/*
 * Checks the customer name with the view model's validator when the field loses focus, and
 * publishes a validation error state if the validator throws.
 */
package com.renlelio.android.store_reservation.presentation.stock

import android.view.View
import com.renlelio.android.store_reservation.data.validating.InvalidCustomerName
import com.renlelio.android.store_reservation.presentation.stock.StoreStockReservationViewModel.ViewState

class CustomerNameFocusListener(private val fragment: StoreStockReservationFragment) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        val viewModel = fragment.viewModel
        val customerName = fragment.customerName.getText()
        if (!hasFocus) {
            try {
                viewModel.validator.validateCustomerName(customerName)
            } catch (invalidCustomerName: InvalidCustomerName) {
                // The new state carries only invalidName, replacing whatever state was current; a
                // missing message becomes an empty string.
                viewModel.mutableViewState.value = ViewState.ValidationError(invalidName = invalidCustomerName.message ?: "")
            }
        }
    }

}
