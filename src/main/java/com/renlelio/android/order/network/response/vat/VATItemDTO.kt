/*
 * Decodes one order line item via Gson, with its VAT rate, nested free and extended warranty
 * lists, and prices with and without VAT.
 */
package com.renlelio.android.order.network.response.vat

import com.google.gson.annotations.SerializedName

/**
 * Both warranty lists are nullable, so a missing key gives null rather than an empty list.
 */
data class VATItemDTO(
    @SerializedName("productCode") val productCode: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("changeType") val changeType: String? = null,
    @SerializedName("quantity") val quantity: Int? = null,
    @SerializedName("vatRate") val vatRate: Double? = null,
    @SerializedName("freeWarranties") val freeWarranties: List<WarrantyDTO>? = null,
    @SerializedName("extendedWarranties") val extendedWarranties: List<ExtendedWarrantyDTO>? = null,
    @SerializedName("amountExVat") val amountExVat: PriceDTO? = null,
    @SerializedName("amountVat") val amountVat: PriceDTO? = null,
    @SerializedName("amountIncVat") val amountIncVat: PriceDTO? = null,
)
