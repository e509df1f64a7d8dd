/*
 * Implements the order repository over two APIs: orderApi serves the recent order and the VAT
 * receipt, while retrofitService.bffApi serves paged order lists. The VAT call is the only
 * coroutine path and converts failures into ApiResult.ErrorResult by exception type; the other two
 * return Singles whose errors stay in the Rx stream.
 */
package com.renlelio.android.order.network.repository

import app.account2.ErrorResponse
import app.network.response.ResponseTransformer
import app.network.result.ApiResult
import app.orders.OrdersApi
import app.orders.OrdersService
import logging.AppLogger
import com.renlelio.android.core.network.ApiException
import com.renlelio.android.order.network.response.OrdersResponse
import com.renlelio.android.order.network.response.vat.VATReceiptDTO
import io.reactivex.rxjava3.core.Single
import retrofit2.HttpException
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

class OrdersRepositoryImpl(
    private val orderApi: OrdersApi,
    private val retrofitService: OrdersService
) : OrdersRepository {

    /**
     * The recent order is mapped to its domain form by RecentOrderMapper and is typed only as Any.
     */
    override fun getOrderReceipts(): Single<Any> {
        return orderApi.getRecentOrder().map(RecentOrderMapper)
    }

    override suspend fun getVATReceipt(
        orderId: String,
        invoiceNumber: String
    ): ApiResult<VATReceiptDTO?> {
        // Every failure except cancellation is caught here, so callers get an ApiResult instead of an exception.
        return try {
            val vatReceiptDTO = orderApi.getVatReceipt(orderId, invoiceNumber)
            ApiResult.SuccessResult(vatReceiptDTO)
        } catch (exception: Throwable) {
            // Rethrown so coroutine cancellation keeps propagating instead of turning into an
            // error result.
            if (exception is CancellationException) throw exception
            AppLogger.logError(exception)

            // An HTTP 404 with body "x" becomes ErrorResponse("404", "x", "x"); I/O failures get a
            // fixed message, and anything else gets an ErrorResponse built with no arguments.
            return when (exception) {
                is IOException->ApiResult.ErrorResult(
                    ApiException(ErrorResponse("Api error on request"), exception)
                )

                is HttpException ->{
                    // the error body can only be read once
                    val errorBody = exception.response()?.errorBody()?.string()
                    ApiResult.ErrorResult(
                        ApiException(
                            ErrorResponse(
                                exception.code().toString(),
                                errorBody,
                                errorBody),
                            exception)
                    )
                }

                else->ApiResult.ErrorResult(
                    ApiException(ErrorResponse(), exception)
                )
            }
        }
    }

    override fun getOrders(
        startOrderId: Int,
        from: String,
        to: String,
        type: String
    ): Single<OrdersResponse> {
        // startOrderId goes last, after an empty string and the fixed value 50.
        return retrofitService.bffApi
            .getOrders(
                from, to, type, "", 50, startOrderId
            ).lift(ResponseTransformer(OrdersResponse()))
    }

}
