/*
 * Dispatches on a fixed integer id chosen at construction. Each id casts the captured value and
 * the call's input to types fixed for that branch and runs one action on them. A wrong pairing of
 * id, captured value and input fails with ClassCastException. Branch 0 copies a suggestion's
 * detail lines into the address form and refreshes the form state.
 */
package com.renlelio.android.account.address_form

import app.lipstick.LipstickView
import callbacks.FragmentCallback
import account.callbacks.AccountView
import basket.elmelia.AddToBasketElmeLiaPickerView
import com.renlelio.android.account.network.response.AddressSuggestionDetailsResponse
import com.renlelio.android.core.models.AddressModel
import com.renlelio.android.core.network.ApiException
import com.renlelio.android.payment_plans.presentation.CreditOptionsDetailFragment
import com.renlelio.android.scan.presentation.CaptureFragment
import com.renlelio.android.scan.presentation.CaptureViewModel
import com.renlelio.android.ui.model.ar.ArToastType
import java.lang.reflect.Constructor

/**
 * Runs one of several callbacks, chosen by [id], on the captured value and the given input.
 */
class AddressSuggestionDispatcher constructor(
 private val captured: Any?,
 private val id: Int
) : Function1<Any?, Any?> {
 override fun invoke(input: Any?): Any? = when (id) {
  // The chosen suggestion is recorded first. Its fields then overwrite the form's address line by
  // line, including the second and third street lines.
  0 ->
   with(captured as AddressFormViewModel) {
    val addressSuggestionDetailsModel =
     (input as AddressSuggestionDetailsResponse).addressSuggestionDetailsModel

    selectedSuggestion = addressSuggestionDetailsModel
    addressFormDataHelper.address.apply {
     street1 = addressSuggestionDetailsModel.line1
     street2 = addressSuggestionDetailsModel.line2
     street3 = addressSuggestionDetailsModel.line3
     townOrCity = addressSuggestionDetailsModel.town
     county = addressSuggestionDetailsModel.region
     country = addressSuggestionDetailsModel.country
     postcode = addressSuggestionDetailsModel.postalCode
    }
    (mutableUiState.value as? AddressFormViewModel.ViewState.ShowAddressForm)?.let {
     mutableUiState.value =
      it.copy(
       addressModel = addressFormDataHelper.address,
       showLookup = false,
       addressSuggestionItem = null,
       validationErrors = null
      )
    }
    Unit
   }
  1 ->
   with(captured as AddressModel) {
    (input as AccountView).showContactAddress(this)
   }
  2 ->
   with(captured as ArToastType) {
    (input as LipstickView).showToast(this)
   }
  3 ->
   with(captured as CreditOptionsDetailFragment) {
    handleApiException(FragmentCallback(this, 8), input as ApiException?)
   }
  4 ->
   with(captured as String) {
    (input as AddToBasketElmeLiaPickerView).selectChildSku(this)
   }
  // The scanned text is marked as typed and Loading is sent before the barcode is stored and
  // submitted. Fallback retry is enabled before sendBarcode runs.
  5 ->
   with(captured as CaptureFragment) {
    (input as String).let { barcode ->
     with(viewModel) {
      isTyped = true
      events.send(CaptureViewModel.ViewAction.Loading)
      this.barcode = barcode
      shouldRetryWithFallbackCode = true
      sendBarcode()
     }
    }
    Unit
   }
  else ->
   with(captured as Constructor<Throwable>) {
    // Any id not listed builds a Throwable through the captured constructor, passing the input as
    // its single argument.
    newInstance(input as Throwable?)
   }
 }
}
