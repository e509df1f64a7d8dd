/*
 * Fetches or draws a voucher through MinoMexApi, converts the response with VoucherMapper and
 * wraps it in ApiResult. Both methods follow the same path: request, then mapping, then a
 * SuccessResult. Any failure is sorted by exception type into an ErrorResult holding an
 * ApiException, which carries an ErrorResponse and the original cause. The class holds no state
 * beyond its two injected collaborators.
 */
package com.renlelio.android.golden_ticket.data.repository

import logging.AppLogger
import app.account2.ErrorResponse
import app.minomex.api.MinoMexApi
import app.galverex.VoucherMapper
import app.network.result.ApiResult
import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.core.network.ApiException
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

class MinoMexRepositoryImpl(
    private val minoMexApi: MinoMexApi,
    private val minoMexMapper: VoucherMapper
) : MinoMexRepository {

    /**
     * This never throws for a failed call. Any Throwable from the request or from mapping, other
     * than a coroutine cancellation, is logged and returned as an ErrorResult.
     */
    override suspend fun getMinoMexDetails(): ApiResult<Voucher> {
        return try {
            val voucherDTO = minoMexApi.getMinoMexDetails()
            val voucher = minoMexMapper.transform(voucherDTO)
            ApiResult.SuccessResult(voucher)
        } catch (exception: Throwable) {
            // Cancellation is rethrown before logging and mapping because the catch takes every
            // Throwable; without this, a cancelled coroutine would become an ordinary ErrorResult
            // and its caller would carry on.
            if (exception is CancellationException) throw exception
            AppLogger.error(exception)
            // An IOException, such as a lost connection, gets a fixed message; an HttpException, a
            // response with a non-success status, carries the status and body; anything else gets
            // a default ErrorResponse.
            when (exception) {
                is IOException -> ApiResult.ErrorResult<Nothing>(
                    ApiException(
                        ErrorResponse("Api error on request"),
                        exception
                    )
                )
                is HttpException -> {
                    val code = exception.code()
                    // The error body may be absent, leaving errorMessage null; otherwise string()
                    // reads it fully and the same text fills both later fields, so a 404 with body
                    // "not found" yields ErrorResponse("404", "not found", "not found").
                    val errorMessage = exception.response()?.errorBody()?.string()
                    ApiResult.ErrorResult<Nothing>(
                        ApiException(
                            ErrorResponse(
                                code.toString(),
                                errorMessage,
                                errorMessage
                            ), exception
                        )
                    )
                }
                else -> ApiResult.ErrorResult<Nothing>(ApiException(ErrorResponse(), exception))
            }
        }
    }

    /**
     * The error mapping here mirrors getMinoMexDetails, so the two should change together.
     */
    override suspend fun drawMinoMex(): ApiResult<Voucher> {
        return try {
            val voucherDTO = minoMexApi.drawMinoMex()
            val voucher = minoMexMapper.transform(voucherDTO)
            ApiResult.SuccessResult(voucher)
        } catch (exception: Throwable) {
            if (exception is CancellationException) throw exception
            AppLogger.error(exception)
            when (exception) {
                is IOException -> ApiResult.ErrorResult<Nothing>(
                    ApiException(
                        ErrorResponse("Api error on request"),
                        exception
                    )
                )
                is HttpException -> {
                    // code() is the HTTP status number, turned into text for the ErrorResponse, so
                    // 500 becomes "500".
                    val code = exception.code()
                    val errorMessage = exception.response()?.errorBody()?.string()
                    ApiResult.ErrorResult<Nothing>(
                        ApiException(
                            ErrorResponse(
                                code.toString(),
                                errorMessage,
                                errorMessage
                            ), exception
                        )
                    )
                }
                else -> ApiResult.ErrorResult<Nothing>(ApiException(ErrorResponse(), exception))
            }
        }
    }
}
