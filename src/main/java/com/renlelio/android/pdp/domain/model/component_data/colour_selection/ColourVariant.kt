/*
 * Describes one colour option with its SKU id, colour name, swatch, orderability and SKU lists,
 * where the promotional list is read from the JSON key "saleSkuIds" rather than a key matching its
 * property name.
 */
package com.renlelio.android.pdp.domain.model.component_data.colour_selection

import com.google.gson.annotations.SerializedName
import com.renlelio.android.pdp.domain.model.base.Variant

data class ColourVariant(
    @SerializedName("skuId")
    override val skuId: String,
    @SerializedName("colour")
    val colour: String,
    @SerializedName("reducedToClearSkuIds")
    val reducedToClearSkuIds: List<String>,
    @SerializedName("saleSkuIds")
    val promotionalSkuIds: List<String>,
    @SerializedName("colourSwatch")
    val colourSwatch: String,
    @SerializedName("isAvailableToOrder")
    val isAvailableToOrder: Boolean
) : Variant
