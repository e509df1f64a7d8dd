package com.renlelio.android.basket.data.network.dto.basket

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Wraps the products under a single top-level items key.
 */
data class AddBasketItemsRequest(
        @JsonField("items")
        val items: List<BasketProductRequestBody>
)
