package com.renlelio.android.order.network.response.vat

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both warranty lists may be null rather than empty, and every amount may be missing, so check
 * each before use.
 */
data class VATItemDTO(
    @JsonField("productCode") val productCode: String? = null,
    @JsonField("name") val name: String? = null,
    @JsonField("changeType") val changeType: String? = null,
    @JsonField("quantity") val quantity: Int? = null,
    @JsonField("vatRate") val vatRate: Double? = null,
    @JsonField("freeWarranties") val freeWarranties: List<WarrantyDTO>? = null,
    @JsonField("extendedWarranties") val extendedWarranties: List<ExtendedWarrantyDTO>? = null,
    @JsonField("amountExVat") val amountExVat: PriceDTO? = null,
    @JsonField("amountVat") val amountVat: PriceDTO? = null,
    @JsonField("amountIncVat") val amountIncVat: PriceDTO? = null,
)
