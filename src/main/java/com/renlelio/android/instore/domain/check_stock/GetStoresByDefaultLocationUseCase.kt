/*
 * Fetches store stock for a SKU around a fixed coordinate pair rather than the device location,
 * and folds the outcome into a StoresResult.
 */
package com.renlelio.android.instore.domain.check_stock

import kotlinx.coroutines.rx3.await
import store.StoreStockFetcher
import kotlin.coroutines.cancellation.CancellationException

class GetStoresByDefaultLocationUseCase(
    private val checkStockInteractor: StoreStockFetcher,
) {

    suspend operator fun invoke(
        skuId: String, quantity: String, isCncPurchase: Boolean
    ): StoresResult {
        return try {
            val stores = checkStockInteractor
                .fetchStoreStock(skuId, quantity, DEFAULT_LATITUDE, DEFAULT_LONGITUDE, isCncPurchase)
                .await()
            StoresResult.Success(stores)
        } catch (throwable: Throwable) {
            // Rethrowing cancellation keeps coroutine cancellation working; only other errors
            // become StoresResult.Error.
            if (throwable is CancellationException) throw throwable
            StoresResult.Error(throwable)
        }
    }

    /**
     * Both values are passed in latitude-then-longitude order, matching the fetchStoreStock call
     * above.
     */
    companion object {
        // Default to central London co-ordinates
        private const val DEFAULT_LATITUDE = 51.50998
        private const val DEFAULT_LONGITUDE = -0.1337
    }
}
