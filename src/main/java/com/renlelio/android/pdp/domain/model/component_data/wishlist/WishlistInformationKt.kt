/*
 * Turns a successful wishlist result into WishlistInformation for one SKU. Membership is checked
 * through WishlistSelection, and the wishlists are returned sorted by ascending position.
 */
@file:JvmName("WishlistInformationKt")

package com.renlelio.android.pdp.domain.model.component_data.wishlist

import wishlist.WishlistResult
import wishlist.WishlistSelection

/**
 * Extension function to return [WishlistInformation] from [WishlistResult.Success]
 **/
fun WishlistResult.Success.toWishlistInformation(skuId: String = ""): WishlistInformation {
    // An empty SKU returns a not-on-wishlist result with no SKU or wishlists, so no membership
    // check or sort runs.
    return if (skuId.isEmpty()) WishlistInformation(isOnWishList = false) else {
        WishlistInformation(
            WishlistSelection.isOnWishlist(skuId, wishlists),
            skuId,
            wishlists.sortedWith { lhs, rhs -> compareValues(lhs.position, rhs.position) }
        )
    }
}
