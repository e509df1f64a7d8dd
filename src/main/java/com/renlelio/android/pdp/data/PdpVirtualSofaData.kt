/*
 * Lets Gson-parsed sofa data join the product page layout, with one fixed tag serving as both data
 * and view type.
 */
package com.renlelio.android.pdp.data

import com.google.gson.annotations.SerializedName

import com.renlelio.android.pdp.domain.model.base.LayoutItem
import com.renlelio.android.sharedui.product.domain.model.VirtualSofaData

data class PdpVirtualSofaData(
    @field:SerializedName("labelText") val labelText: String
) : VirtualSofaData(labelText),
    LayoutItem {

    /**
     * Text passes the parsed label straight through.
     */
    override val text get() = labelText

    override val dataType: String
        get() = "virtualSofa"

    override val viewType: String
        get() = "virtualSofa"
}
