/*
 * Gson model of a wishlist: name, id and its products, each reduced to an SKU.
 */
package com.renlelio.android.basket.data.network.dto.basket

import com.google.gson.annotations.SerializedName

data class WishlistLite(
        @SerializedName(value = "name")
        val name: String,
        @SerializedName(value = "id")
        val id: String,
        @SerializedName(value = "products")
        val products: List<ProductLite>
)
