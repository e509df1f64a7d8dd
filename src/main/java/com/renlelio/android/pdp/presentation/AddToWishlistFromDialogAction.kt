/*
 * Adds the product currently selected in the view model to a given wishlist, forwarding the
 * sponsored product advert id.
 */
package com.renlelio.android.pdp.presentation

internal class AddToWishlistFromDialogAction(
    private val model: PDPViewModel,
    private val wishlistId: String,
    private val sponsoredProductAdvertId: String,
) {
    suspend operator fun invoke() = with(model) {
        // The selection is read when invoked, not at construction, so a selection made after this
        // object is built is still used.
        val productId = selectionState.getSelectedCode()
        addItemToWishlist(wishlistId = wishlistId, masterSkuId = productId, sponsoredProductAdvertId = sponsoredProductAdvertId)
    }
}
