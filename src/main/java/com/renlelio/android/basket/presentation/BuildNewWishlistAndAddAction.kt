/*
 * Creates a wishlist named "My Wish List" through the repository behind the post use case. It then
 * either passes the first returned wishlist's id with the SKU to the model's add step, or emits a
 * limit or generic error event.
 */
package com.renlelio.android.basket.presentation

import wishlist.WishlistResult

/**
 * Creates a new wishlist and adds [skuId] to it.
 */
internal class BuildNewWishlistAndAddAction(
    private val model: BasketViewModel,
    private val skuId: String
) {
    suspend fun run() {
            // Build new and add flow
            val newWishlistRes = model.postNewWishlistUseCase.repository.createNewWishlist("My Wish List")
            if (newWishlistRes is WishlistResult.Success) {
                val firstWishlist = newWishlistRes.wishlists.firstOrNull()
                val wishlistId = firstWishlist?.id ?: ""
                // The id comes from the first wishlist in the success result; if that list is
                // empty, an empty string is passed instead.
                model.addToWishlist(wishlistId, skuId)
            } else if (newWishlistRes == WishlistResult.MaxWishlistLimit) {
                model.eventFlow.tryEmit(BasketViewModel.BasketEvent.ShowWishlistLimitError)
            } else {
                model.eventFlow.tryEmit(BasketViewModel.BasketEvent.ShowGenericToWishListError)
            }
        }
}
