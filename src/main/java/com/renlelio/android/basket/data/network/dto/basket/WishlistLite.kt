package com.renlelio.android.basket.data.network.dto.basket

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Products carry only SKU ids here, not full product details.
 */
data class WishlistLite(
        @JsonField(value = "name")
        val name: String,
        @JsonField(value = "id")
        val id: String,
        @JsonField(value = "products")
        val products: List<ProductLite>
)
