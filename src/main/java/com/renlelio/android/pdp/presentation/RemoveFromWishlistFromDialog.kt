/*
 * Removes the currently selected SKU from a wishlist.
 */
package com.renlelio.android.pdp.presentation

internal suspend fun PDPViewModel.removeFromWishlistFromDialog(wishlistId: String) {
    // Read once, so the removal, tracking and refresh all use the same SKU.
    val skuId = selectionState.getSelectedCode()
    runCatching {
        removeFromWishlistUseCase.invoke(wishlistId, skuId)
        trackProductRemoveFromWishlistUseCase(trackingProductId ,skuId)
        updateWishlistWithProduct(skuId)
    }
}
