/*
 * Reloads wishlist data for a SKU and pushes it into the shown PDP state. An empty SKU does
 * nothing.
 */
package com.renlelio.android.pdp.presentation

import com.renlelio.android.pdp.domain.model.component_data.wishlist.toWishlistInformation
import com.renlelio.android.pdp.presentation.model.extensions.toWishlistItemsComponentData

import wishlist.WishlistResult

internal class UpdateWishlistWithProductLambda(private val skuId: String, private val model: PDPViewModel) {
    suspend operator fun invoke() {
        if (skuId.isNotEmpty()) {
            val wishlistResult = model.wishlistUseCase()
            // On success, the wishlist list is cleared and refilled from the new information. On
            // any other result, the information becomes null but the list keeps its old items.
            if (wishlistResult is WishlistResult.Success) {
                model.wishlistInformation = wishlistResult.toWishlistInformation(skuId)
                model.wishlists.clear()
                model.wishlists.addAll(model.wishlistInformation?.toWishlistItemsComponentData() ?: emptyList())
            } else {
                model.wishlistInformation = null
            }
            // The state is updated only if the PDP is shown.
            val currentState = model.stateFlow.value as? PDPViewModel.ProductState.ShowPDP
            currentState?.let { model.stateFlow.value = it.copy(wishlistInformation = model.wishlistInformation) }
        }
    }
}
