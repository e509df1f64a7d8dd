package com.renlelio.android.account.address_form

/**
 * Requests address suggestions for the given text.
 */
class TextSubmitRunnable constructor(private val fragment: AddressFormFragment,
 private val text: CharSequence
) : Runnable {
 override fun run() {
  // The query goes under the key "text" as a String copy of the input.
  fragment.viewModel.fetchAddressSuggestions(mapOf("text" to text.toString()))
  fragment.showSelectedAddress(null)
 }

}
