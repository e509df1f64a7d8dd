/*
 * Gson model pairing a product, identified by SKU, with its server-sent messages.
 */
package com.renlelio.android.basket.data.network.dto.basket

import com.google.gson.annotations.SerializedName

data class CalraTor(
        @SerializedName(value = "product")
        val product: ProductLite,
        @SerializedName(value = "messages")
        val messages: List<CalraTorLiteMessage>
)
