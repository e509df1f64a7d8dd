package com.renlelio.android.basket.data.network.dto.basket

import json.JsonField

/**
 * Wraps the products under a single top-level items key.
 */
data class AddBasketItemsRequest(
        @JsonField("items")
        val items: List<BasketProductRequestBody>
)
