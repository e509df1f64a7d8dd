/*
 * Fetches a product's store stock status from the stock repository, switching to the IO dispatcher
 * for the call and returning the repository's ApiResult unchanged.
 */
package com.renlelio.android.pdp.domain.use_case

import com.renlelio.android.pdp.data.repository.stock.StockRepository
import com.renlelio.android.pdp.presentation.model.StoreStatus
import app.dispatcher.DispatcherProvider
import app.dispatcher.DispatcherProviderImpl
import kotlinx.coroutines.withContext
import app.network.result.ApiResult

class GetStoreStockUseCase(
    dispatcherContract: DispatcherProviderImpl,
    private val stockRepository: StockRepository
) {
    /**
     * Stored as the DispatcherProvider interface, although the constructor requires the concrete
     * implementation.
     */
    private val dispatcher: DispatcherProvider = dispatcherContract

    suspend operator fun invoke(productId: String, productCode: String): ApiResult<StoreStatus> =
        withContext(dispatcher.ioDispatcher) {
            stockRepository.getStoreStock(
                productId,
                productCode
            )
        }
}
