package com.renlelio.android.pdp.domain.model.component_data.brand_header

import com.google.gson.annotations.SerializedName
import com.renlelio.android.pdp.domain.model.base.LayoutItem

/**
 * The field: target puts SerializedName on each backing field, not on the constructor parameter or
 * getter.
 */
data class BrandHeaderData(
    @field:SerializedName("brand")
    val brand: String,
    @field:SerializedName("dataType")
    override val dataType: String,
    @field:SerializedName("viewType")
    override val viewType: String
) : LayoutItem
