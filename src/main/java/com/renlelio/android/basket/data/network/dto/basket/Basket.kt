package com.renlelio.android.basket.data.network.dto.basket

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every field has a default, so Basket() has subtotal 0.0 and no items.
 */
data class Basket(@JsonField("subtotal") val subTotal: Double = 0.0,
                  @JsonField("orderId") val orderId: String = "",
                  @JsonField("commerceItems") val items: List<BasketProductResponse> = listOf())
