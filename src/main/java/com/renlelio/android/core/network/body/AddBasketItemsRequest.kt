package com.renlelio.android.core.network.body

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Sends the items under a single "items" key rather than as a bare array.
 */
data class AddBasketItemsRequest (

    @JsonField("items")
    val items: List<BasketProductRequestBody>
)
