/*
 * Maps a wish-list network response into domain Wishlist objects, turning each null string into an
 * empty string and each null list into an empty list, so callers never see nulls.
 */
package com.renlelio.android.wishlist_mvvm.data.repository

import app.wishlist.Wishlist
import app.wishlist.WishlistProduct
import com.renlelio.android.wishlist_mvvm.data.network.dto.WishListResponseDTO

fun WishListResponseDTO.toWishlists(): List<Wishlist> {
    // A null wishlists field gives an empty list rather than an error.
    return wishlists?.map { dto ->
        Wishlist(
            id = dto.id ?: "",
            name = dto.name ?: "",
            products = dto.products?.map { product ->
                WishlistProduct(
                    productId = product.productId ?: "",
                    skuId = product.skuId ?: "",
                    title = product.title ?: ""
                )
            } ?: emptyList()
        )
    } ?: emptyList()
}

/**
 * Reads the response's own top-level fields as one wish list, so the result always has exactly one
 * element.
 */
fun WishListResponseDTO.toSingleWishlist(): List<Wishlist> =
    listOf(
        Wishlist(
            id = id ?: "",
            name = name ?: "",
            products = products?.map { product ->
                WishlistProduct(
                    productId = product.productId ?: "",
                    skuId = product.skuId ?: "",
                    title = product.title ?: ""
                )
            } ?: emptyList()
        )
    )
