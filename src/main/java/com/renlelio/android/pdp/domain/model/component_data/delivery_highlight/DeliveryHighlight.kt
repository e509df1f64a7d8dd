package com.renlelio.android.pdp.domain.model.component_data.delivery_highlight

import com.renlelio.android.pdp.domain.model.base.LayoutItem
import com.google.gson.annotations.SerializedName as JsonField

data class DeliveryHighlight(
    @field:JsonField("line1")
    val line1: String,
    @field:JsonField("line2")
    val line2: String,
    @field:JsonField("dataType")
    override val dataType: String,
    @field:JsonField("viewType")
    override val viewType: String
) : LayoutItem
