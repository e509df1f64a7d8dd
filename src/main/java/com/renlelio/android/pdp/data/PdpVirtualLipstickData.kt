/*
 * Lets Gson-parsed lipstick data take a place in the product page layout, tagged by a fixed type
 * string.
 */
package com.renlelio.android.pdp.data

import com.renlelio.android.pdp.domain.model.base.LayoutItem
import com.renlelio.android.sharedui.product.domain.model.VirtualLipstickData

import com.google.gson.annotations.SerializedName

data class PdpVirtualLipstickData(
    @field:SerializedName("brand") override val brand: String,
    @field:SerializedName("labelText") val labelText: String
) : VirtualLipstickData(brand, labelText),
    LayoutItem {

    override val text get() = labelText

    /**
     * Both tags return the same constant, so data and view are matched by one key.
     */
    override val dataType: String
        get() = "virtualLipstick"

    override val viewType: String
        get() = "virtualLipstick"
}
