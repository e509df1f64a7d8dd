/*
 * Gson body wrapping basket product entries in one items list.
 */
package com.renlelio.android.basket.data.network.dto.basket

import com.google.gson.annotations.SerializedName

data class AddBasketItemsRequest(
        @SerializedName("items")
        val items: List<BasketProductRequestBody>
)
