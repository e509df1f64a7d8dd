package com.renlelio.android.wishlist_mvvm.data.repository

import wishlist.WishlistResult

/**
 * The wish-list calls of the basket and product page; each reports its outcome as a WishlistResult.
 */
interface WishlistRepository {
    suspend fun getAllWishlists(detailed: Boolean, trackProductGroups: Boolean): WishlistResult

    suspend fun addToWishlist(
        wishlistId: String,
        skuId: String,
        trackProductGroups: Boolean,
        trackDuplicates: Boolean,
        name: String,
        value: String
    ): WishlistResult

    suspend fun removeFromWishlist(
        wishlistId: String,
        skuId: String,
        trackProductGroups: Boolean,
        trackDuplicates: Boolean,
        name: String,
        value: String
    ): WishlistResult

    suspend fun createNewWishlist(name: String): WishlistResult
}
