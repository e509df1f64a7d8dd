package com.renlelio.android.installation_survey.data.repository

import app.account2.ErrorResponse
import app.melrofen.MelroFenApi
import app.network.result.ApiResult
import com.renlelio.android.core.network.ApiException
import com.renlelio.android.installation_survey.data.network.MelroFenStepDTO
import logging.AppLogger
import retrofit2.HttpException
import java.io.IOException
import java.util.HashMap
import kotlin.coroutines.cancellation.CancellationException

class MelroFenRepositoryImpl(
    private val melroFenApi: MelroFenApi
) : MelroFenRepository {
    override suspend fun getMelroFenByCategoryId(categoryId: String): ApiResult<HashMap<String, MelroFenStepDTO>> {
        // Any Throwable from the call other than cancellation is logged and mapped to an
        // ErrorResult; cancellation is rethrown to the caller.
        return try {
            return ApiResult.SuccessResult(melroFenApi.fetchContent(categoryId))
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            AppLogger.e(e)
            // IOException gets a fixed message; HttpException keeps the status code and body;
            // anything else gets an empty ErrorResponse.
            when (e) {
                is IOException -> ApiResult.ErrorResult(ApiException(ErrorResponse("Api error on request"), e))
                is HttpException -> {
                    val code = e.code()
                    // string() consumes the body, so it is read once and the same value, possibly
                    // null, fills both errorCode and errorMessage.
                    val errorResponse = e.response()?.errorBody()?.string()

                    ApiResult.ErrorResult(
                        ApiException(
                            ErrorResponse(
                                statusCode = code.toString(),
                                errorCode = errorResponse,
                                errorMessage = errorResponse
                            ), e
                        )
                    )
                }
                else -> ApiResult.ErrorResult(ApiException(ErrorResponse(), e))
            }
        }
    }
}
