/*
 * Updates the wishlist flags on basket products. After a successful fetch, each product's
 * isOnWishlist is recomputed from the returned wishlists, and a null list counts as false. The new
 * success state is written before updateWishlistItems runs. Any other result emits a generic
 * wishlist error event.
 */
package com.renlelio.android.basket.presentation

import com.renlelio.android.basket.presentation.BasketViewModel.Companion.updateWishlistItems
import wishlist.WishlistResult
import wishlist.WishlistSelection

internal suspend fun BasketViewModel.updateProductsWithWishlist(skuId: String) {
    when (val result = getAllWishlistsUseCase()) {
        is WishlistResult.Success -> {
            // If the current state is not a success state, nothing is updated and no error is
            // emitted.
            val basketSuccessState = currentSuccessState() ?: return
            val wishlists = result.wishlists
            val productsWithWishlistItems = basketSuccessState.products.map { basketItem ->
                basketItem.copy(isOnWishlist = wishlists?.let { WishlistSelection.isOnWishlist(basketItem.skuId, it) } ?: false)
            }
            uiState.value = basketSuccessState.copy(products = productsWithWishlistItems)
            updateWishlistItems(wishlists, skuId)
        }
        else -> eventFlow.tryEmit(BasketViewModel.BasketEvent.ShowGenericToWishListError)
    }
}
