/*
 * Models one extended warranty entry decoded by Gson, carrying its VAT rate and three PriceDTO
 * amounts.
 */
package com.renlelio.android.order.network.response.vat

import com.google.gson.annotations.SerializedName

/**
 * Fields default to null, so absent JSON keys stay null.
 */
data class ExtendedWarrantyDTO(
    @SerializedName("name") val name: String? = null,
    @SerializedName("quantity") val quantity: Int? = null,
    @SerializedName("vatRate") val vatRate: Double? = null,
    @SerializedName("amountExVat") val amountExVat: PriceDTO? = null,
    @SerializedName("amountVat") val amountVat: PriceDTO? = null,
    @SerializedName("amountIncVat") val amountIncVat: PriceDTO? = null,
)
