package com.renlelio.android.pdp.presentation.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * promotionalSkuIds may be null while reducedToClearSkuIds may not, so callers must handle a null
 * list.
 */
data class ColourItem(
    @JsonField("skuId") val skuId: String,
    @JsonField("colour") val colour: String,
    @JsonField("reducedToClearSkuIds") val reducedToClearSkuIds: List<String>,
    // Serialized under the "saleSkuIds" key
    @JsonField("saleSkuIds") val promotionalSkuIds: List<String>?,
    @JsonField("colourIconUrl") val colourIconUrl: String,
    @JsonField("isAvailableToOrder") val isAvailableToOrder: Boolean
)
