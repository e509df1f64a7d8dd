package com.renlelio.android.basket.data.network.dto.basket

import com.google.gson.annotations.SerializedName

/**
 * A missing quantity or price reads as 0, and a missing id, name or skuId reads as null.
 */
data class ChildBasketProduct(
    // Item ID
    @SerializedName("id")
    val id: String?,

    // Item Name
    @SerializedName("name")
    val name: String?,

    // SKU ID
    @SerializedName("skuId")
    val skuId: String?,

    // Quantity (qty) of current sku
    @SerializedName("quantity")
    val quantity: Int = 0,

    // Price of current sku
    @SerializedName("price")
    val price: Double = 0.0,
)
