/*
 * Requests recommendations from the API and groups them by placement. getRecommendations packs its
 * arguments into a RecommendationBody and posts it. It then hands the response to
 * RecommendationsMapper.groupProductsByPlacement. Failures are logged and mapped to
 * ApiResult.ErrorResult the same way ProductRepositoryImpl maps them.
 */
package com.renlelio.android.pdp.data.repository.recommendations

import app.account2.ErrorResponse
import app.api.ProductApi
import logging.AppLogger
import app.network.result.ApiResult
import app.recommendations.RecommendationsMapper
import com.renlelio.android.core.models.RecommendationProduct
import com.renlelio.android.core.network.ApiException
import com.renlelio.android.core.network.body.RecommendationBody
import com.renlelio.android.product_common.models.RecommendedProduct
import java.io.IOException
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

class RecommendationsRepositoryImpl(
    private val productApi: ProductApi,
    private val recommendationsMapper: RecommendationsMapper
) : RecommendationsRepository {

    override suspend fun getRecommendations(
        products: List<RecommendationProduct>,
        productIds: List<String>,
        recommendationKey: String?,
        recommendationSegment: String?,
        userId: String?
    ): ApiResult<Map<String, List<RecommendedProduct>>> {
        return try {
            // The caller's values go into the body in parameter order, with a fixed empty string
            // placed before userId.
            val response = productApi.postRecommendations(
                RecommendationBody(
                    products,
                    productIds,
                    recommendationKey,
                    recommendationSegment,
                    "",
                    userId
                )
            )
            ApiResult.SuccessResult(recommendationsMapper.groupProductsByPlacement(response))
        } catch (e: Throwable) {
            // Coroutine cancellation is rethrown rather than turned into an ErrorResult.
            if (e is CancellationException) throw e
            AppLogger.error(e)
            // IOExceptions get a fixed message, and anything that is neither an I/O nor an HTTP
            // failure gets an empty ErrorResponse.
            when (e) {
                is IOException -> ApiResult.ErrorResult(ApiException(ErrorResponse("Api error on request"), e))
                is HttpException -> {
                    val code = e.code()
                    val errorBody = e.response()?.errorBody()?.string()
                    // An HTTP failure keeps its status code as text and puts the error body, which
                    // may be null, in both detail fields.
                    ApiResult.ErrorResult(ApiException(ErrorResponse(code.toString(), errorBody, errorBody), e))
                }
                else -> ApiResult.ErrorResult(ApiException(ErrorResponse(), e))
            }
        }
    }
}
