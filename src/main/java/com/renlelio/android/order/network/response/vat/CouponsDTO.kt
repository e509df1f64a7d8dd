/*
 * Gson maps one coupon line for VAT purposes, each field nullable with a null default.
 */
package com.renlelio.android.order.network.response.vat

import com.google.gson.annotations.SerializedName

data class CouponsDTO(
    @SerializedName("productCode")
    val productCode: String? = null,

    @SerializedName("promotionType")
    val promotionType: String? = null,

    @SerializedName("vatRate")
    val vatRate: Double? = null,

    @SerializedName("amountExVat")
    val amountExVat: PriceDTO? = null,

    @SerializedName("amountVat")
    val amountVat: PriceDTO? = null,

    @SerializedName("amountIncVat")
    val amountIncVat: PriceDTO? = null
)
