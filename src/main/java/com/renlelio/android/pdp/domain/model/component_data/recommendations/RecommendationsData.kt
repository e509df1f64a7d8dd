package com.renlelio.android.pdp.domain.model.component_data.recommendations

import com.google.gson.annotations.SerializedName as b_2
import com.renlelio.android.pdp.domain.model.base.LayoutItem

/**
 * Implements LayoutItem through dataType and viewType; each field's annotation repeats its own
 * property name.
 */
data class RecommendationsData(
    @field:b_2("title") val title: String,
    @field:b_2("brand") val brand: String,
    @field:b_2("productId") val productId: String,
    @field:b_2("dataType") override val dataType: String,
    @field:b_2("viewType") override val viewType: String
) : LayoutItem
