package com.renlelio.android.order.network.response.vat

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Value and currency may each be null, independently of each other.
 */
data class PriceDTO(
    @JsonField("value") val value: Double? = null,
    @JsonField("currency") val currency: String? = null,
)
