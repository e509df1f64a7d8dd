/*
 * Binds a wishlist item and its current state into a no-argument callback that requests flipping
 * that item's membership.
 */
package com.renlelio.android.ui.dialog.components

import com.renlelio.android.ui.dialog.data.component_data.wishlits.WishlistItemComponentData

class WishlistToggleAction(
    val onAddOrRemoveWishlist: ((String, Boolean) -> Unit),
    val wishlistItemComponentData: WishlistItemComponentData,
    val isAdded: Boolean,
) : Function0<Unit> {
    override fun invoke() {
        val wishlistId = wishlistItemComponentData.id
        // Passes the negation of isAdded, so an added item is requested for removal and vice
        // versa.
        onAddOrRemoveWishlist(wishlistId ?: "", !isAdded)
    }
}
