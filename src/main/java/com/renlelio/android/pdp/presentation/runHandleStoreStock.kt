package com.renlelio.android.pdp.presentation

// ── Store stock ───────────────────────────────────────────────────────────────

internal suspend fun PDPViewModel.runHandleStoreStock() {
    val result = getStoreStockUseCase.invoke(
        productId = trackingProductId,
        skuId = selectionState.selectedSkuId(),
    )
    // Null data leaves both storeStatus and the screen state unchanged.
    result.data?.let {
        // Kept on the view model even when the screen is not ShowPDP.
        storeStatus = it
        stateFlow.value = (stateFlow.value as? PDPViewModel.ProductState.ShowPDP)
            ?.copy(storeStatus = it)
    }
}
