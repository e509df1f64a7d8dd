/*
 * Lists four fixed choices: share, add to wishlist, remove from wishlist, or none.
 */
package com.renlelio.android.pdp.presentation.model.action

enum class ActionWishlistShare {
    SHARE, ADD_TO_WISHLIST, REMOVE_FROM_WISHLIST, NONE
}
