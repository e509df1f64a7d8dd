package com.renlelio.android.account.address_form

import actions.ActionWrapper

/**
 * Moves the form into its error state when an address lookup fails.
 */
class AddressLookupErrorHandler(
 private val viewModel: AddressFormViewModel,
 private val addressLookupId: String
) : Function1<Throwable, Unit> {
 override fun invoke(throwable: Throwable) {
  // Replaces the current UI state, whatever it was, with Error carrying the throwable and a toast
  // action.
  viewModel.mutableUiState.value =
   AddressFormViewModel.ViewState.Error(
    showToast = ActionWrapper(AddressLookupAction(0, viewModel, addressLookupId), 6),
    t = throwable
   )
 }

}
