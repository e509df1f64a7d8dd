/*
 * Removes a SKU from a wishlist, then tracks the removal and refreshes the wishlist.
 */
package com.renlelio.android.pdp.presentation

internal suspend fun PDPViewModel.removeFromWishlist(wishlistId: String, masterSkuId: String, productId : String) {
    // A thrown exception is swallowed here, and the steps after it are skipped.
    runCatching {
        removeFromWishlistUseCase.invoke(wishlistId, masterSkuId)
        trackProductRemoveFromWishlistUseCase(productId, masterSkuId)
        updateWishlistWithProduct(masterSkuId)
    }
}
