/*
 * After sign-in, refreshes the wishlist for the selected code; WishlistShareErrorHandler runs when
 * that job completes.
 */
package com.renlelio.android.pdp.presentation

internal  fun PDPViewModel.signInSuccess(sponsoredProductAdvertId: String) {
    updateWishlistWithProduct(selectionState.getSelectedCode()).invokeOnCompletion(WishlistShareErrorHandler(this, sponsoredProductAdvertId))
}
