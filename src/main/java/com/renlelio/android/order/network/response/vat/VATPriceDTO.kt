/*
 * Groups a VAT rate with its VAT amount and the totals including and excluding VAT, as Gson
 * decodes them.
 */
package com.renlelio.android.order.network.response.vat

import com.google.gson.annotations.SerializedName

data class VATPriceDTO(
    @SerializedName("vatRate") val vatRate: Double? = null,
    @SerializedName("amountVat") val amountVat: PriceDTO? = null,
    @SerializedName("amountIncVat") val amountIncVat: PriceDTO? = null,
    @SerializedName("amountExVat") val amountExVat: PriceDTO? = null,
)
