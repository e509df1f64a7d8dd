/*
 * Logs an analytics event, then asks the add use case to put the SKU on the wishlist and branches
 * on the result. On success it logs a tracking event built from the matching basket product and
 * launches a product refresh in the view model's scope. Each failure result is mapped to its own
 * basket event on the model's event flow.
 */
package com.renlelio.android.basket.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import wishlist.WishlistResult

/**
 * Adds [skuId] to the wishlist [wishlistId], tracks the addition and refreshes the products.
 */
internal class ExecuteAddToWishlistAction(
    private val model: BasketViewModel,
    private val wishlistId: String,
    private val skuId: String
) {
    suspend fun run() {
            // This event is logged before the add runs, so it is recorded whether or not the add
            // succeeds.
            model.trackAddToWishlistFromBasketEventUseCase.meldelioAnalytics.logEvents("customAddToWishlistFromBasket")
            val result = model.addToWishlistUseCase(wishlistId, skuId)
            if (result is WishlistResult.Success) {
                // Track wishlist addition for analytics
                model.currentSuccessState()?.products?.find { it.skuId == skuId }?.let { product ->
                    val productPrice = product.totalPrice.toString()
                    val productId = product.productId
                    // This only runs when a success state holds a product with this SKU; the price
                    // string becomes the event304 value.
                    model.trackWishlistAddUseCase.coreTracker.logEvent(
                        "add to wish list",
                        mapOf(
                            "&&events" to "event303,event304",
                            "&&products" to ";$productId;;;event303=1|event304=$productPrice;eVar86=basket",
                            "wishlist.add" to "1"
                        )
                    )
                }
                // The refresh is a separate coroutine, so run returns without waiting for it.
                model.viewModelScope.launch {
                    model.updateProductsWithWishlist(skuId)
                }
            } else if (result == WishlistResult.NotLoggedIn) {
                model.eventFlow.tryEmit(BasketViewModel.BasketEvent.ShowNotLoggedIn)
            } else if (result == WishlistResult.WishlistFull) {
                model.eventFlow.tryEmit(BasketViewModel.BasketEvent.ShowWishlistFullError)
            } else {
                model.eventFlow.tryEmit(BasketViewModel.BasketEvent.ShowGenericToWishListError)
            }
        }
}
