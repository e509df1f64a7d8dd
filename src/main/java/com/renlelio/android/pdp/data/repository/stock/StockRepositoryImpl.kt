/*
 * Fetches stock records through ProductApi and turns the first one into a StoreStatus success
 * result. Any failure other than cancellation is logged and becomes an ErrorResult whose
 * ApiException wraps the throwable, with an ErrorResponse shaped by whether it was an I/O, HTTP or
 * other error.
 */
package com.renlelio.android.pdp.data.repository.stock

import app.account2.ErrorResponse
import app.api.ProductApi
import logging.AppLogger
import app.network.result.ApiResult
import com.renlelio.android.core.network.ApiException
import com.renlelio.android.pdp.presentation.model.StoreStatus
import java.io.IOException
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

class StockRepositoryImpl constructor(
    private val productApi: ProductApi
) : StockRepository {
    override suspend fun getStoreStock(storeId: String, productId: String): ApiResult<StoreStatus> =
        try {
            // Only the first record is used; an empty list gives null and so a default
            // StoreStatus().
            val stock = productApi.getStoreStock2(productId, storeId).firstOrNull()

            ApiResult.SuccessResult(
                stock?.let {
                    // Each flag is false when productStock is null; a null display counts as 0, so
                    // only a positive count sets the third flag.
                    StoreStatus(
                        it.productStock?.salesReportingType == "FULL",
                        it.productStock?.isApprovedDisplay == true,
                        (it.productStock?.display ?: 0) > 0
                    )
                } ?: StoreStatus()
            )

        } catch (throwable: Throwable) {
            // Cancellation is rethrown so the calling coroutine still cancels instead of receiving
            // an ErrorResult.
            if (throwable is CancellationException) throw throwable
            AppLogger.instance.log(throwable)
            when (throwable) {
                is IOException -> {
                    ApiResult.ErrorResult(ApiException(ErrorResponse("Api error on request"), throwable))
                }
                is HttpException -> {
                    // The body may be absent, giving null; the status code goes in as text, e.g.
                    // 404 becomes "404".
                    val errorString = throwable.response()?.errorBody()?.string()
                    ApiResult.ErrorResult(
                        ApiException(
                            ErrorResponse(
                                throwable.code().toString(),
                                errorString,
                                errorString
                            ), throwable
                        )
                    )
                }
                else -> {
                    ApiResult.ErrorResult(ApiException(ErrorResponse(), throwable))
                }
            }
        }
}
