/*
 * Removes the SKU through the remove use case and reacts to the result. On success it logs a
 * removal tracking event for the matching basket product and launches a product refresh in the
 * view model's scope. A not-logged-in result and every other failure each emit their own basket
 * event.
 */
package com.renlelio.android.basket.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import wishlist.WishlistResult

/**
 * Removes [skuId] from the wishlist [wishlistId], tracks the removal and refreshes the products.
 */
internal class ExecuteRemoveFromWishlistAction(
    private val model: BasketViewModel,
    private val wishlistId: String,
    private val skuId: String
) {
    suspend fun run() {
            val result = model.removeFromWishlistUseCase(wishlistId, skuId)
            if (result is WishlistResult.Success) {
                // Track wishlist removal for analytics
                model.currentSuccessState()?.products?.find { it.skuId == skuId }?.let { product ->
                    val productId = product.productId
                    // This only runs when a success state holds a product with this SKU; unlike
                    // the add event, it carries no price or event numbers.
                    model.trackWishlistRemoveUseCase.coreTracker.logEvent(
                        "remove from wishlist",
                        mapOf(
                            "&&products" to ";$productId;;;;eVar86=basket",
                            "wishlist.remove" to "1"
                        )
                    )
                }
                // The refresh runs in its own coroutine, so run returns before it finishes.
                model.viewModelScope.launch {
                    model.updateProductsWithWishlist(skuId)
                }
            } else if (result == WishlistResult.NotLoggedIn) {
                model.eventFlow.tryEmit(BasketViewModel.BasketEvent.ShowNotLoggedIn)
            } else {
                // Any result other than Success or NotLoggedIn ends here; unlike the add action,
                // WishlistFull has no dedicated event.
                model.eventFlow.tryEmit(BasketViewModel.BasketEvent.ShowGenericToWishListError)
            }
        }
}
