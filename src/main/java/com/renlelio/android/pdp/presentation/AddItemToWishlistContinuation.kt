/*
 * Wraps a PDPViewModel wishlist add in which every argument is null.
 */
package com.renlelio.android.pdp.presentation

internal class AddItemToWishlistContinuation(
    private val model: PDPViewModel,
) {
    suspend operator fun invoke() = model.addItemToWishlist(null, null, null)
}
