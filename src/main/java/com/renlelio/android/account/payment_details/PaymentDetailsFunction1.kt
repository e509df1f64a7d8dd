/*
 * Bundles unrelated single-argument callbacks selected by kind; each branch casts the stored
 * receiver and the argument to its expected types. Kinds 1 and 5 hand back a computed result,
 * while the others return Unit after their side effect. A mismatched type for the chosen kind
 * throws ClassCastException.
 */
package com.renlelio.android.account.payment_details

import com.renlelio.android.core.models.price.Price
import com.renlelio.android.core.models.price.PriceValue
import com.renlelio.android.core.models.price.formatWasPrice
import com.renlelio.android.order.presentation.VATReceiptFragment
import com.renlelio.android.pdp.presentation.PDPViewModel
import com.renlelio.android.my_john_lewis.address.AddressFormViewModel2

import address.model.AddressSuggestionDetails
import io.reactivex.rxjava3.disposables.Disposable
import phone.callPhoneNumber

class PaymentDetailsFunction1(val receiver: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> {
            val viewModel = receiver as PaymentDetailsViewModel
            val error = o as Throwable
            // The retry object is built from the same view model and stored in the Error state
            // beside the failure.
            val retry = `PaymentDetailsViewModel$getPaymentCards$1$1`(viewModel)
            viewModel.viewState.value = PaymentDetailsViewModel.ViewState.Error(error, retry)
            Unit
        }
        1 -> (receiver as Price).formatWasPrice(o as PriceValue)
        2 -> {
            (receiver as (Int) -> Any?).invoke(o as Int)
            Unit
        }
        3 -> {
            val viewModel = receiver as AddressFormViewModel2
            val details = o as AddressSuggestionDetails
            val state = viewModel.uiState.value
            // A suggestion picked while the form is not in the Content state is dropped with no
            // change.
            if (state is AddressFormViewModel2.AddressFormUiState.Content) {
                // Only these address fields come from the suggestion; every other address field
                // keeps its current value.
                val address = state.address.copy(
                    addressLine1 = details.addressLine1,
                    addressLine2 = details.addressLine2,
                    addressLine3 = details.addressLine3,
                    addressLine4 = details.addressLine4,
                    town = details.town,
                    county = details.county,
                    postcode = details.postcode
                )
                // Validation runs on the merged address so the stored errors match the fields the
                // form will show.
                val errors = viewModel.validator.validate(address)
                // The expanded flag is flipped from its current value rather than set to a fixed
                // one.
                val newState = AddressFormViewModel2.AddressFormUiState.Content.copyWithDefaults(
                    state, address, !state.isExpanded, errors, null, true, true, null, false, 338
                )
                viewModel.mutableUiState.value = newState
            }
            Unit
        }
        4 -> {
            callPhoneNumber(receiver as VATReceiptFragment, o as String)
            Unit
        }
        5 -> (receiver as PDPViewModel).onLinkClicked(o as String)
        else -> {
            (receiver as Disposable).dispose()
            Unit
        }
    }
}
