package com.renlelio.android.pdp.domain.model.component_data.brand_header

import com.google.gson.annotations.SerializedName as JsonField
import com.renlelio.android.pdp.domain.model.base.LayoutItem

/**
 * The field: target puts JsonField on each backing field, not on the constructor parameter or
 * getter.
 */
data class BrandHeaderData(
    @field:JsonField("brand")
    val brand: String,
    @field:JsonField("dataType")
    override val dataType: String,
    @field:JsonField("viewType")
    override val viewType: String
) : LayoutItem
