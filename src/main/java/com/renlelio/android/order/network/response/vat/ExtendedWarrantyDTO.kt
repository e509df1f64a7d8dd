package com.renlelio.android.order.network.response.vat

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every field may be null, and the ex-VAT, VAT and inc-VAT amounts are separate prices.
 */
data class ExtendedWarrantyDTO(
    @JsonField("name") val name: String? = null,
    @JsonField("quantity") val quantity: Int? = null,
    @JsonField("vatRate") val vatRate: Double? = null,
    @JsonField("amountExVat") val amountExVat: PriceDTO? = null,
    @JsonField("amountVat") val amountVat: PriceDTO? = null,
    @JsonField("amountIncVat") val amountIncVat: PriceDTO? = null,
)
