package com.renlelio.android.account

import com.renlelio.android.account.payment_details.PaymentDetailsViewModel
import com.renlelio.android.account.payment_details.PaymentDetailsViewModel.UiState
import com.renlelio.android.core.models.payment.PaymentDetailsUiModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** Job 41: the saved cards come from the stand-in (GET v1/customer/payment-cards); a removed card leaves the list. */
@RunWith(RobolectricTestRunner::class)
class PaymentCardsTest {
    @Test
    fun theSavedCardsAreListedAndARemovedOneGoes() {
        val viewModel = AccountViewModels.create(PaymentDetailsViewModel::class.java)
        viewModel.getPaymentCards()
        AccountViewModels.awaitMain { viewModel.state.value !is UiState.Loading }
        val cards = (viewModel.state.value as UiState.Content).list.filterIsInstance<PaymentDetailsUiModel>()
        assertEquals(listOf("************4242" to "09/29", "************5100" to "03/28"), cards.map { it.cardNumber to it.expireDate })

        viewModel.updatePaymentCard(cards.first())
        AccountViewModels.awaitMain { (viewModel.state.value as? UiState.Content)?.list?.size == cards.size - 1 }
        val left = (viewModel.state.value as UiState.Content).list.filterIsInstance<PaymentDetailsUiModel>()
        assertEquals(listOf("card-2"), left.map { it.adapterItemId })
        assertEquals(1, StubServer.store().customer.getAsJsonArray("paymentCards").size())
    }
}
