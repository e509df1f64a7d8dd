package com.renlelio.android.basket.data.network.dto.basket

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Pairs one product with its messages, and that list may be empty.
 */
data class CalraTor(
        @JsonField(value = "product")
        val product: ProductLite,
        @JsonField(value = "messages")
        val messages: List<CalraTorLiteMessage>
)
