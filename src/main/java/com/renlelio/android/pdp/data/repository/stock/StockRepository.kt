/*
 * Declares how one product's stock status at one store is fetched, wrapped in ApiResult.
 */
package com.renlelio.android.pdp.data.repository.stock

import app.network.result.ApiResult
import com.renlelio.android.pdp.presentation.model.StoreStatus

interface StockRepository {
    suspend fun getStoreStock(storeId: String, productId: String) : ApiResult<StoreStatus>
}
