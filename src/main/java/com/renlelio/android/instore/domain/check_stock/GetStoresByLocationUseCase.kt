/*
 * Requests the device location, then fetches store stock for a SKU near it and maps the outcome
 * into a CheckStockResult.
 */
package com.renlelio.android.instore.domain.check_stock

import app.location.LocationProvider
import com.renlelio.android.store.domain.exceptions.LocationNotAvailableException
import kotlinx.coroutines.rx3.await
import store.StoreStockFetcher
import kotlin.coroutines.cancellation.CancellationException

class GetStoresByLocationUseCase(
    private val checkStockInteractor: StoreStockFetcher,
    private val locationRepository: LocationProvider,
) {

    suspend operator fun invoke(
        skuId: String, quantity: String, isCncPurchase: Boolean
    ): CheckStockResult {
        return try {
            val stores = locationRepository.requestLocation()
                .flatMap { location ->
                    checkStockInteractor
                        .fetchStoreStock(skuId, quantity, location.latitude, location.longitude, isCncPurchase)
                }
                .await()
            CheckStockResult.Success(stores)
        } catch (locationException: LocationNotAvailableException) {
            // LocationNotAvailableException is caught before the general handler, so it maps to
            // this dedicated case rather than Error.
            CheckStockResult.LocationUnavailableError
        } catch (throwable: Throwable) {
            if (throwable is CancellationException) throw throwable
            CheckStockResult.Error(throwable)
        }
    }
}
