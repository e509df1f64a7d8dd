/*
 * Loads credit options detail for a product from CreditOptionsApi and wraps the outcome in
 * ApiResult, so callers get a SuccessResult or an ErrorResult holding an ApiException instead of a
 * thrown exception, cancellation aside. Failures are first logged, then handleError chooses the
 * ErrorResponse content by exception type. Separately, trackFindOutMore builds analytics context
 * data from the companion constants and the product id and sends it through CoreTracker.
 */
package com.renlelio.android.payment_plans.data.repository

import analytics.tracker.CoreTracker
import payment.api.CreditOptionsApi
import com.renlelio.android.core.network.ApiException
import com.renlelio.android.payment_plans.data.network.CreditOptionsDetailDTO
import app.account2.ErrorResponse
import logging.AppLogger
import app.network.result.ApiResult
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

internal class CreditOptionsDetailRepositoryImpl(
    private val creditOptionsDetailApi: CreditOptionsApi,
    private val coreTracker: CoreTracker
) : CreditOptionsDetailRepository {

    override suspend fun getCreditOptionsDetail(productId: String): ApiResult<CreditOptionsDetailDTO> {
        // Any other exception from the call is logged, then mapped by handleError. Only
        // cancellation is rethrown to the caller.
        return runCatching<ApiResult<CreditOptionsDetailDTO>> {
            // Whatever getCreditOptions returns becomes a SuccessResult; an ErrorResult comes only
            // from a thrown exception.
            ApiResult.SuccessResult(creditOptionsDetailApi.getCreditOptions(productId))
        }.onFailure { if (it is CancellationException) throw it; AppLogger.e(it) }.getOrElse { it.handleError() }
    }

    override fun trackFindOutMore(productId: String) {
        val contextData = hashMapOf(
            GLOBAL_INTERACTION_KEY to GLOBAL_INTERACTION_VALUE,
            GLOBAL_INTERACTION_NAME_KEY to GLOBAL_INTERACTION_NAME_VALUE
        ).apply {
            // For product id "123" this stores ";123;;;;", the id between semicolons followed by
            // empty fields.
            put(PRODUCTS_KEY, ";$productId;;;;")
        }
        coreTracker.logEvent(
            "global interaction - pdp - credit component - find out more",
            contextData
        )
    }

    /**
     * onFailure runs before getOrElse, so a CancellationException has already been rethrown and
     * never reaches this mapping; an IOException gets a fixed message, and any other type gets a
     * default ErrorResponse().
     */
    private fun Throwable.handleError(): ApiResult<CreditOptionsDetailDTO> {
        return when (this) {
            is IOException -> ApiResult.ErrorResult(ApiException(ErrorResponse("Api error on request"), this))
            is HttpException -> {
                // The error body can only be read once
                val errorBody = response()?.errorBody()?.string()
                // errorBody is null when the response or its body is absent. The same value fills
                // both errorCode and errorMessage.
                ApiResult.ErrorResult(
                    ApiException(
                        ErrorResponse(
                            statusCode = code().toString(),
                            errorCode = errorBody,
                            errorMessage = errorBody
                        ),
                        this
                    )
                )
            }
            else -> ApiResult.ErrorResult(ApiException(ErrorResponse(), this))
        }
    }

    /**
     * Keys and values of the tracked context data; only the products value changes from call to
     * call.
     */
    companion object {
        private const val PRODUCTS_KEY = "&&products"
        private const val GLOBAL_INTERACTION_KEY = "global.interaction"
        private const val GLOBAL_INTERACTION_VALUE = "1"
        private const val GLOBAL_INTERACTION_NAME_KEY = "global.interactionname"
        private const val GLOBAL_INTERACTION_NAME_VALUE = "credit component"
    }
}
