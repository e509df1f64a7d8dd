/*
 * Holds one colour option of a product as read by Gson: its SKU, colour, icon URL, whether it can
 * be ordered, and SKU lists marked reduced-to-clear or promotional.
 */
package com.renlelio.android.pdp.presentation.model

import com.google.gson.annotations.SerializedName

data class ColourItem(
    @SerializedName("skuId") val skuId: String,
    @SerializedName("colour") val colour: String,
    @SerializedName("reducedToClearSkuIds") val reducedToClearSkuIds: List<String>,
    // Serialized under the "saleSkuIds" key
    @SerializedName("saleSkuIds") val promotionalSkuIds: List<String>?,
    @SerializedName("colourIconUrl") val colourIconUrl: String,
    @SerializedName("isAvailableToOrder") val isAvailableToOrder: Boolean
)
