/*
 * Gson-mapped title component placed in the layout as a LayoutItem, carrying the main title and
 * two brand flags.
 */
package com.renlelio.android.pdp.domain.model.component_data.product_title

import com.google.gson.annotations.SerializedName

import com.renlelio.android.pdp.domain.model.base.LayoutItem

/**
 * The two brand flags are independent booleans, and nothing here ties isNewAnyDayBrand to
 * isAnyDayBrand.
 */
data class ProductTitleData
(
    @SerializedName("mainTitle")
    val mainTitle: String,

    @SerializedName("isAnyDayBrand")
    val isAnyDayBrand: Boolean,

    @SerializedName("isNewAnyDayBrand")
    val isNewAnyDayBrand: Boolean,

    @SerializedName("dataType")
    override val dataType: String,

    @SerializedName("viewType")
    override val viewType: String
) : LayoutItem
