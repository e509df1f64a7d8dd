/*
 * Declares a suspending recommendation lookup. It takes the products, their ids, and an optional
 * key, segment and user, and returns recommended products grouped under string keys, wrapped in
 * ApiResult.
 */
package com.renlelio.android.pdp.data.repository.recommendations

import app.network.result.ApiResult
import com.renlelio.android.core.models.RecommendationProduct
import com.renlelio.android.product_common.models.RecommendedProduct

interface RecommendationsRepository {
    suspend fun getRecommendations(
        products: List<RecommendationProduct>,
        productIds: List<String>,
        recommendationKey: String?,
        recommendationSegment: String?,
        userId: String?
    ): ApiResult<Map<String, List<RecommendedProduct>>>
}
