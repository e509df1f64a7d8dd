/*
 * Wraps basket product bodies in one JSON object under the items key.
 */
package com.renlelio.android.core.network.body

import com.google.gson.annotations.SerializedName

data class AddBasketItemsRequest (

    @SerializedName("items")
    val items: List<BasketProductRequestBody>
)
