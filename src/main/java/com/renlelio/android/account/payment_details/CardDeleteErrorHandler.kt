/*
 * Turns a card-deletion failure into an Error view state whose retry re-runs deletion of the same
 * card.
 */
package com.renlelio.android.account.payment_details

class CardDeleteErrorHandler(
    val viewModel: PaymentDetailsViewModel,
    val cardId: String
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        val retry = PaymentDetailsFunction0Args(0, viewModel, cardId)
        viewModel.viewState.value = PaymentDetailsViewModel.ViewState.Error(e, retry)
    }

}
