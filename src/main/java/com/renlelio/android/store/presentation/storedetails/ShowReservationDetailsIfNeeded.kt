/*
 * Decides whether the store details screen may offer stock reservation and, if the screen shows a
 * store, puts the result in its ShowReserveStock part; a failed config load is logged and recorded
 * and leaves the state as it was.
 */
package com.renlelio.android.store.presentation.storedetails

import com.renlelio.android.core.models.store_reservation.ProductDetails
import com.renlelio.android.core.models.store_reservation.ProductInfo
import com.renlelio.android.store.presentation.storedetails.StoreDetailsViewModel.StoreDetailsState
import kotlin.coroutines.cancellation.CancellationException
import logging.AppLogger

suspend fun StoreDetailsViewModel.showReservationDetailsIfNeeded(
    productDetails: ProductDetails,
    productInfo: ProductInfo,
) {
    // runCatching also catches coroutine cancellation, which the failure branch throws again so
    // that cancelling still stops the caller.
    runCatching {
        getStockReservationConfigUseCase.getStockReservationConfig()
    }.onSuccess { stockReservationConfig ->
        val reservationEnabledPerComLocation = stockReservationConfig.branchConfigs[branchNumber]?.reservationEnabled ?: false
        val reservationButtonFeatureFlagEnabled = stockReservationConfig.reservationEnabled && isFeatureEnabled && reservationEnabledPerComLocation

        val availableCount = available
        val minStockThreshold = stockReservationConfig.minimumStockThreshold
        // With 3 available and a threshold of 5, isInStock is false while isAvailable stays true;
        // a negative count makes both false.
        val isInStock = availableCount >= minStockThreshold
        val isAvailable = availableCount >= 0

        val isReserveStockAllowed = isAvailable && !shouldBlockStockEnquiriesUseCase.productUtils.matchesConfiguredPattern(
            productDetails.productCode,
            productInfo.isStoreOnly
        )

        val reserveStock = StoreDetailsState.ShowReserveStock(
            minimumStockThreshold = minStockThreshold,
            shouldShowRequestContainer = reservationButtonFeatureFlagEnabled,
            isInStock = isInStock,
            isRequestButtonEnable = isReserveStockAllowed
        )
        val state = mutableState.value
        // If the state is no longer ShowStore, the computed result is dropped.
        if (state is StoreDetailsState.ShowStore) {
            mutableState.value = state.copy(
                reserveStock = reserveStock
            )
        }
    }.onFailure { error ->
        if (error is CancellationException) throw error
        AppLogger.logError(error)
        diagnosticHelper.recordException(error)
    }
}
