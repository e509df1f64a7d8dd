/*
 * Fetches a VAT receipt by running the repository call on the IO dispatcher and returning its
 * ApiResult unchanged; callers invoke the instance like a function.
 */
package com.renlelio.android.order.domain

import app.dispatcher.DispatcherProvider
import app.dispatcher.DispatcherProviderImpl
import app.network.result.ApiResult
import com.renlelio.android.order.network.repository.OrdersRepository
import com.renlelio.android.order.network.response.vat.VATReceiptDTO
import kotlinx.coroutines.withContext

class GetVATReceiptUseCase(
    dispatcherContract: DispatcherProviderImpl,
    private val ordersRepository: OrdersRepository
) {

    private val dispatcher: DispatcherProvider = dispatcherContract

    /**
     * receiptId is passed as the repository's invoiceNumber.
     */
    suspend operator fun invoke(orderId: String, receiptId: String): ApiResult<VATReceiptDTO?> {
        return withContext(dispatcher.ioDispatcher) {
            ordersRepository.getVATReceipt(orderId, receiptId)
        }
    }
}
