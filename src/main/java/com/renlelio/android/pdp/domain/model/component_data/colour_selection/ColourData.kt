/*
 * Holds a colour-selection component read from JSON by Gson, with its preselected colour, its
 * preselected SKU id and its colour variants, and finds a variant's SKU id by colour name after
 * normalising both names the same way.
 */
package com.renlelio.android.pdp.domain.model.component_data.colour_selection

import com.google.gson.annotations.SerializedName
import com.renlelio.android.pdp.domain.model.base.LayoutItem
import com.renlelio.android.pdp.domain.model.base.VariantController
import java.util.Locale

data class ColourData(
    @SerializedName("preselectColour")
    val preselectColour: String,
    @SerializedName("preselectSkuId")
    val preselectSkuId: String,
    @SerializedName("dataType")
    override val dataType: String,
    @SerializedName("viewType")
    override val viewType: String,
    @SerializedName("variants")
    val variants: List<ColourVariant>
) : VariantController<ColourVariant>(), LayoutItem {

    /**
     * A null name is compared as an empty string, the first matching variant wins, and null comes
     * back when none match; for example " Navy Blue" and "navy_blue" both become "navy-blue" and
     * so match.
     */
    fun getSkuIdByColourName(colourName: String?): String? =
        variants.find { standardiseColor(it.colour) == standardiseColor(colourName ?: "") }?.skuId

    // Trims, lowercases and replaces every non-alphanumeric character with '-'
    private fun standardiseColor(colourName: String): String {
        return colourName.trim().lowercase(Locale.ROOT).replace(COLORREGEX, "-")
    }

    companion object {
        val COLORREGEX = "[^a-z0-9]".toRegex()
    }
}
