/*
 * Fetches the homepage, maps the response to HomepageData, and reports any failure other than
 * cancellation as an ApiResult.ErrorResult instead of throwing. Each failure is logged and then
 * sorted into network errors, HTTP errors that carry the server's error body, or anything else.
 * Each kind is wrapped in an ApiException that keeps the original throwable.
 */
package com.renlelio.android.home.network

import app.account2.ErrorResponse
import logging.AppLogger
import app.homepage.CardModelMapper
import app.homepage.mapToHomepageData
import app.home.HomepageApi

import com.renlelio.android.core.network.ApiException
import com.renlelio.android.core.network.body.HomepageBody
import com.renlelio.android.home.model.HomepageData
import com.renlelio.android.home.model.HomepageResponse

import app.network.result.ApiResult

import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

import retrofit2.HttpException

class HomepageRetrofitService(
    private val homeApi: HomepageApi,
    private val homepageItemMapper: CardModelMapper
) {

    suspend fun getHomepage(body: HomepageBody): ApiResult<HomepageData> {
        return try {
            val response: HomepageResponse = homeApi.fetchHomepage(body = body)
            // Mapping runs inside the try, so an exception thrown by the mapper becomes an error
            // result through the else branch.
            val homepageData = response.mapToHomepageData(homepageItemMapper)
            ApiResult.SuccessResult(homepageData)
        } catch (exception: Throwable) {
            // Cancellation is rethrown so a cancelled coroutine stops; catching Throwable would
            // otherwise swallow it.
            if (exception is CancellationException) throw exception
            AppLogger.logger.error(exception)
            when (exception) {
                // IOException: network failures. This includes problems like
                // connection timeouts, I/O errors, socket problems etc.
                is IOException -> {
                    ApiResult.ErrorResult(
                        error = ApiException(
                            errorInfo = ErrorResponse("Api error on request"),
                            throwable = exception
                        )
                    )
                }

                // HttpException: HTTP Responses that hit any application level errors
                // like 503, 401...
                is retrofit2.HttpException -> {
                    // The error body text goes into both errorMessage and fieldName. It is null
                    // when there is no response or no error body.
                    val errorMessage = exception.response()?.errorBody()?.string()
                    ApiResult.ErrorResult(
                        error = ApiException(
                            errorInfo = ErrorResponse(
                                errorCode = exception.code().toString(),
                                errorMessage = errorMessage,
                                fieldName = errorMessage
                            ),
                            throwable = exception
                        )
                    )
                }
                else -> {
                    // Every other failure gets an ErrorResponse built from its default values.
                    ApiResult.ErrorResult(
                        error = ApiException(ErrorResponse(), throwable = exception)
                    )
                }
            }
        }
    }
}
