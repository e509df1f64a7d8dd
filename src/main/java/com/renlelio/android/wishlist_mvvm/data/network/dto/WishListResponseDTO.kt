/*
 * Gson model of a wishlist response: name, id, message, share token, nested wishlists and
 * products.
 */
package com.renlelio.android.wishlist_mvvm.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Gson fills wishlists from either JSON key, wishlists or wishLists, whichever the payload uses.
 */
data class WishListResponseDTO(
    @SerializedName("name")
    val name: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("message")
    private val message: String?,
    @SerializedName("shareToken")
    private val shareToken: ShareTokenDTO? = ShareTokenDTO(),
    @SerializedName(value = "wishlists", alternate = ["wishLists"])
    val wishlists: List<WishlistDTO>? = null,
    @SerializedName("products")
    val products: List<ProductWishlistDTO>? = null
)
