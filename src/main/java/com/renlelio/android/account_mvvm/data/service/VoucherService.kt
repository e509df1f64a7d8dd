/*
 * Wraps three RewardsApi calls (load, swap and unload) and turns each outcome into an ApiResult.
 * On success a returned reward is mapped to a Voucher via toVoucher; unload yields Unit. Failures
 * are mapped by type: an IOException becomes a generic "Api error on request" error. An
 * HttpException carries its status code and raw error body, and anything else gets an empty
 * ErrorResponse, each wrapped in ApiException with the original throwable as cause. The methods
 * share no state and need no call order.
 */
package com.renlelio.android.account_mvvm.data.service

import app.rewards.RewardsApi
import app.account2.ErrorResponse
import app.network.result.ApiResult
import app.network.result.ApiResult.ErrorResult
import app.network.result.ApiResult.SuccessResult
import com.renlelio.android.account.model.toVoucher
import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.core.network.ApiException
import logging.AppLogger
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

class VoucherService(
    private val voucherApi: RewardsApi
) {
    suspend fun loadVoucher(voucherId: String): ApiResult<Voucher> {
        return try {
            val response = voucherApi.loadReward(voucherId)
            SuccessResult(response.toVoucher())
        } catch (throwable: Throwable) {
            // Rethrowing keeps coroutine cancellation working; catching it here would let a
            // cancelled caller continue as if the request had merely failed.
            if (throwable is CancellationException) throw throwable
            // Every other failure is logged and returned as an ErrorResult; only cancellation
            // propagates from this method.
            AppLogger.error(throwable)
            when (throwable) {
                is IOException -> ErrorResult(ApiException(ErrorResponse("Api error on request"), throwable))
                is HttpException -> {
                    // If the response or error body is null, errorBody is null but the status code
                    // is still kept.
                    val errorBody = throwable.response()?.errorBody()?.string()
                    // A 404 becomes the code "404"; the same body string fills both remaining
                    // ErrorResponse fields.
                    ErrorResult(ApiException(ErrorResponse(throwable.code().toString(), errorBody, errorBody), throwable))
                }
                else -> ErrorResult(ApiException(ErrorResponse(), throwable))
            }
        }
    }

    suspend fun swapVoucher(voucherId: String): ApiResult<Voucher> {
        return try {
            // Same error mapping as loadVoucher; only the API call differs.
            val response = voucherApi.swapReward(voucherId)
            SuccessResult(response.toVoucher())
        } catch (throwable: Throwable) {
            if (throwable is CancellationException) throw throwable
            AppLogger.error(throwable)
            when (throwable) {
                is IOException -> ErrorResult(ApiException(ErrorResponse("Api error on request"), throwable))
                is HttpException -> {
                    val errorBody = throwable.response()?.errorBody()?.string()
                    ErrorResult(ApiException(ErrorResponse(throwable.code().toString(), errorBody, errorBody), throwable))
                }
                else -> ErrorResult(ApiException(ErrorResponse(), throwable))
            }
        }
    }

    suspend fun unloadVoucher(): ApiResult<Unit> {
        return try {
            // Any value returned here is ignored, so finishing without an exception counts as
            // success.
            voucherApi.unloadRewards()
            SuccessResult(Unit)
        } catch (throwable: Throwable) {
            if (throwable is CancellationException) throw throwable
            AppLogger.error(throwable)
            when (throwable) {
                is IOException -> ErrorResult(ApiException(ErrorResponse("Api error on request"), throwable))
                is HttpException -> {
                    val errorBody = throwable.response()?.errorBody()?.string()
                    ErrorResult(ApiException(ErrorResponse(throwable.code().toString(), errorBody, errorBody), throwable))
                }
                else -> ErrorResult(ApiException(ErrorResponse(), throwable))
            }
        }
    }
}
