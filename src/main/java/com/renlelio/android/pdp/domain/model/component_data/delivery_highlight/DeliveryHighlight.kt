/*
 * A layout item carrying two text lines; Gson fills every field from the same-named JSON key, with
 * dataType and viewType implementing LayoutItem.
 */
package com.renlelio.android.pdp.domain.model.component_data.delivery_highlight

import com.renlelio.android.pdp.domain.model.base.LayoutItem
import com.google.gson.annotations.SerializedName

data class DeliveryHighlight(
    @field:SerializedName("line1")
    val line1: String,
    @field:SerializedName("line2")
    val line2: String,
    @field:SerializedName("dataType")
    override val dataType: String,
    @field:SerializedName("viewType")
    override val viewType: String
) : LayoutItem
