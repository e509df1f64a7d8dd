package com.renlelio.android.order.network.response.vat

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Amounts come as ex-VAT, VAT and inc-VAT prices; every field, vatRate included, may be null.
 */
data class CouponsDTO(
    @JsonField("productCode")
    val productCode: String? = null,

    @JsonField("promotionType")
    val promotionType: String? = null,

    @JsonField("vatRate")
    val vatRate: Double? = null,

    @JsonField("amountExVat")
    val amountExVat: PriceDTO? = null,

    @JsonField("amountVat")
    val amountVat: PriceDTO? = null,

    @JsonField("amountIncVat")
    val amountIncVat: PriceDTO? = null
)
