/*
 * Sends notify-when-available requests through BravaZoApi and turns every outcome except
 * cancellation into an ApiResult. Both methods share one shape: the API reply becomes a
 * SuccessResult, and any thrown error is passed to AppLogger.log and mapped to an ErrorResult
 * holding an ApiException built from the error's kind. Callers therefore get failures as values
 * rather than as exceptions.
 */
package com.renlelio.android.notifyWhenAvailable.data.repository

import logging.AppLogger
import app.account2.ErrorResponse
import app.network.result.ApiResult
import app.bravazo.BravaZoApi
import com.renlelio.android.core.models.notify_availability.BravaZoRequestDetails
import com.renlelio.android.core.network.ApiException
import com.renlelio.android.notifyWhenAvailable.data.network.BravaZoDTO

import java.io.IOException

import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

class NotifyWhenAvailableRepositoryImpl(
    private val notifyWhenAvailableApi: BravaZoApi
) : NotifyWhenAvailableRepository {

    override suspend fun postBackInStock(details: BravaZoRequestDetails): ApiResult<BravaZoDTO> {
        return try {
            ApiResult.SuccessResult(notifyWhenAvailableApi.requestBackInStockNotification(details))
        } catch (e: Throwable) {
            // Cancellation is rethrown before logging, so coroutine cancellation still stops the
            // caller instead of becoming an ErrorResult.
            if (e is CancellationException) throw e
            AppLogger.log(e)
            when (e) {
                is IOException -> {
                    // I/O failures, such as a dropped connection, carry a fixed message and no
                    // status code.
                    ApiResult.ErrorResult(error = ApiException(
                        errorInfo = ErrorResponse("Api error on request"), throwable = e
                    ))
                }
                is HttpException -> {
                    // For a non-2xx HTTP reply, the status code becomes text (404 gives "404"),
                    // and the raw error body is read as a string, or null when there is none.
                    val errorCode = e.code()
                    val errorBody = e.response()?.errorBody()?.string()
                    ApiResult.ErrorResult(
                        error = ApiException(
                            errorInfo = ErrorResponse(errorCode.toString(), errorBody, errorBody), throwable = e
                        )
                    )
                }
                else -> {
                    // Any other throwable gets a default ErrorResponse, and the original throwable
                    // is still kept as the cause.
                    ApiResult.ErrorResult(
                        error = ApiException(errorInfo = ErrorResponse(), throwable = e)
                    )
                }
            }
        }
    }

    /**
     * Uses the same flow and error mapping as postBackInStock, but calls the product-launch
     * endpoint of the API.
     */
    override suspend fun postPreOrder(details: BravaZoRequestDetails): ApiResult<BravaZoDTO> {
        return try {
            ApiResult.SuccessResult(notifyWhenAvailableApi.requestProductLaunchNotification(details))
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            AppLogger.log(e)
            when (e) {
                is IOException -> {
                    ApiResult.ErrorResult(error = ApiException(
                        errorInfo = ErrorResponse("Api error on request"), throwable = e
                    ))
                }
                is HttpException -> {
                    val errorCode = e.code()
                    val errorBody = e.response()?.errorBody()?.string()
                    ApiResult.ErrorResult(
                        error = ApiException(
                            errorInfo = ErrorResponse(errorCode.toString(), errorBody, errorBody), throwable = e
                        )
                    )
                }
                else -> {
                    ApiResult.ErrorResult(
                        error = ApiException(errorInfo = ErrorResponse(), throwable = e)
                    )
                }
            }
        }
    }
}
