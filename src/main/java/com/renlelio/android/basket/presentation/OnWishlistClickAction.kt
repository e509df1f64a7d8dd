package com.renlelio.android.basket.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import wishlist.WishlistResult
import wishlist.WishlistSelection

/**
 * Handles the wishlist button of [skuId]: creates, adds to or removes from a wishlist,
 * or asks the user to pick one.
 */
internal class OnWishlistClickAction(
    private val model: BasketViewModel,
    private val skuId: String
) {
    suspend fun run() {
            // Set before the fetch, so it changes even when fetching fails.
            model.lastQuoteId = skuId
            
            val result = model.getAllWishlistsUseCase()
            if (result is WishlistResult.Success) {
                val wishlists = result.wishlists
                // Items are refreshed on every successful fetch, before branching on the count.
                BasketViewModel.updateWishlistItems(model, wishlists, skuId)

                if (wishlists.isEmpty()) {
                    // No wishlist yet: create one and add the item to it
                    model.viewModelScope.launch {
                        // Creation runs in a new coroutine, so run() returns before it completes.
                        BuildNewWishlistAndAddAction(model, skuId).run()
                    }
                } else if (wishlists.size == 1) {
                    // The size is 1 here, so this return is never taken.
                    val singleWishlist = wishlists.firstOrNull() ?: return
                    val isOnWishlist = WishlistSelection.isProductOnWishList(singleWishlist, skuId)
                    val wishlistId = singleWishlist.id
                    
                    // With one wishlist the button toggles: remove if present, otherwise add.
                    if (isOnWishlist) {
                        model.viewModelScope.launch {
                            ExecuteRemoveFromWishlistAction(model, wishlistId, skuId).run()
                        }
                    } else {
                        model.addToWishlist(wishlistId, skuId)
                    }
                } else {
                    // Multiple wishlists: let the user pick one
                    model.eventFlow.tryEmit(BasketViewModel.BasketEvent.ShowMultipleWishlistPicker)
                }
            } else if (result == WishlistResult.NotLoggedIn) {
                model.eventFlow.tryEmit(BasketViewModel.BasketEvent.ShowNotLoggedIn)
            } else {
                model.eventFlow.tryEmit(BasketViewModel.BasketEvent.ShowGenericToWishListError)
            }
        }
}
