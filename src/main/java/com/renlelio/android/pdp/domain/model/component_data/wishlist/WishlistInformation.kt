/*
 * Says whether a SKU is on a wishlist, keeping that SKU and the wishlists; both default to empty.
 */
package com.renlelio.android.pdp.domain.model.component_data.wishlist

import app.wishlist.Wishlist

data class WishlistInformation(
    val isOnWishList: Boolean,
    val skuId: String = "",
    val wishlists: List<Wishlist> = emptyList()
)
