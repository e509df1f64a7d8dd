/*
 * Gson basket response holding a subtotal, an order id and its commerce items.
 */
package com.renlelio.android.basket.data.network.dto.basket

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so missing keys read as zero or empty.
 */
data class Basket(@SerializedName("subtotal") val subTotal: Double = 0.0,
                  @SerializedName("orderId") val orderId: String = "",
                  @SerializedName("commerceItems") val items: List<BasketProductResponse> = listOf())
