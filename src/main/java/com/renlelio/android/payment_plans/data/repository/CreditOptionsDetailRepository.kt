/*
 * Contract for loading a product's credit options detail as an ApiResult and tracking its
 * find-out-more interaction.
 */
package com.renlelio.android.payment_plans.data.repository

import com.renlelio.android.payment_plans.data.network.CreditOptionsDetailDTO
import app.network.result.ApiResult

interface CreditOptionsDetailRepository {

    suspend fun getCreditOptionsDetail(productId: String): ApiResult<CreditOptionsDetailDTO>

    fun trackFindOutMore(productId: String)
}
