/*
 * Holds a product's deserialized variant list and looks up SKU ids in it by colour and size names.
 * Both sides of each comparison are trimmed and lowercased first. selectionType stays a raw
 * string, which SelectionType.fromString can map to an enum.
 */
package com.renlelio.android.pdp.domain.model.selection

import com.google.gson.annotations.SerializedName
import com.renlelio.android.pdp.domain.model.base.LayoutItem
import com.renlelio.android.pdp.domain.model.base.VariantController

data class StandardSelection(
    @SerializedName("variants")
    val variants: List<VariantSelection>,
    @SerializedName("defaultSkuId")
    val defaultSkuId: String,
    @SerializedName("selectionType")
    val selectionType: String,
    @SerializedName("productId")
    val productId: String,
    @SerializedName("dataType")
    override val dataType: String,
    @SerializedName("viewType")
    override val viewType: String,
    var colorToSizeMap: Map<String, List<VariantSelection>> = emptyMap()
) : VariantController<VariantSelection>(), LayoutItem {

    // Matches case-insensitively and ignoring surrounding whitespace
    fun getSkuIdByColourAndSizeName(colourName: String, sizeName: String): String? {
        // find returns the first match in list order, so duplicate colour-size pairs resolve to
        // the earliest variant.
        return variants.find {
            it.size.lowercase().trim() == sizeName.lowercase().trim() &&
                    it.colour.lowercase().trim() == colourName.lowercase().trim()
        }?.skuId
    }

    fun getSkuIdBySizeName(sizeName: String): String? {
        // Colour is ignored here, so when several colours share a size, the first variant listed
        // wins. A size with no match gives null.
        return variants.find {
            it.size.lowercase().trim() == sizeName.lowercase().trim()
        }?.skuId
    }
}
