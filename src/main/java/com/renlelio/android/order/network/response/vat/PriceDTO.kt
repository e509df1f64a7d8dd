/*
 * Pairs a numeric amount with its currency string for Gson decoding.
 */
package com.renlelio.android.order.network.response.vat

import com.google.gson.annotations.SerializedName

data class PriceDTO(
    @SerializedName("value") val value: Double? = null,
    @SerializedName("currency") val currency: String? = null,
)
