/*
 * Declares the order data source: recent-order receipts and paged order lists as RxJava Singles,
 * and the VAT receipt as a suspend call wrapped in ApiResult.
 */
package com.renlelio.android.order.network.repository

import com.renlelio.android.order.network.response.OrdersResponse
import com.renlelio.android.order.network.response.vat.VATReceiptDTO
import app.network.result.ApiResult
import io.reactivex.rxjava3.core.Single

interface OrdersRepository {

    fun getOrderReceipts():Single<Any>
    suspend fun getVATReceipt(orderId: String, invoiceNumber: String): ApiResult<VATReceiptDTO?>
    fun getOrders(
        startOrderId: Int,
        from: String,
        to: String,
        type: String
    ): Single<OrdersResponse>
}
