package com.renlelio.android.pdp.domain.model.component_data.product_title

import com.google.gson.annotations.SerializedName as JsonField

import com.renlelio.android.pdp.domain.model.base.LayoutItem

/**
 * The two brand flags are separate non-null booleans; dataType and viewType come from LayoutItem.
 */
data class ProductTitleData
(
    @JsonField("mainTitle")
    val mainTitle: String,

    @JsonField("isAnyDayBrand")
    val isAnyDayBrand: Boolean,

    @JsonField("isNewAnyDayBrand")
    val isNewAnyDayBrand: Boolean,

    @JsonField("dataType")
    override val dataType: String,

    @JsonField("viewType")
    override val viewType: String
) : LayoutItem
