/*
 * Suspends while the use case fetches a VAT receipt, then replaces the UI state with its result.
 */
package com.renlelio.android.order.presentation

suspend fun OrdersViewModel.getVATReceiptDetails(orderId: String, receiptId: String) {
    mutableUiState.value = getVATReceiptUseCase(orderId, receiptId)
}
