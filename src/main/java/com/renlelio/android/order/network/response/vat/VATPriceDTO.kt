package com.renlelio.android.order.network.response.vat

import com.google.gson.annotations.SerializedName as JsonField

/**
 * The rate and all three amounts are optional; none is computed from another.
 */
data class VATPriceDTO(
    @JsonField("vatRate") val vatRate: Double? = null,
    @JsonField("amountVat") val amountVat: PriceDTO? = null,
    @JsonField("amountIncVat") val amountIncVat: PriceDTO? = null,
    @JsonField("amountExVat") val amountExVat: PriceDTO? = null,
)
