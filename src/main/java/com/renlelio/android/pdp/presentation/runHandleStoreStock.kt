/*
 * Loads store stock for the tracked product and its selected display code, then caches and
 * displays any result.
 */
package com.renlelio.android.pdp.presentation

// ── Store stock ───────────────────────────────────────────────────────────────

internal suspend fun PDPViewModel.runHandleStoreStock() {
    val result = getStoreStockUseCase.invoke(
        productId = trackingProductId,
        productCode = selectionState.selectedDisplayCode(),
    )
    // Null data leaves both storeStatus and the screen state unchanged.
    result.data?.let {
        storeStatus = it
        (stateFlow.value as? PDPViewModel.ProductState.ShowPDP)?.let { shown -> stateFlow.value = shown.copy(storeStatus = it) }
    }
}
