/*
 * Describes one recommendations layout item read from JSON by Gson, where each field is filled
 * from the key named in its SerializedName annotation; dataType and viewType fulfil the LayoutItem
 * contract.
 */
package com.renlelio.android.pdp.domain.model.component_data.recommendations

import com.google.gson.annotations.SerializedName
import com.renlelio.android.pdp.domain.model.base.LayoutItem

data class RecommendationsData(
    @field:SerializedName("title") val title: String,
    @field:SerializedName("brand") val brand: String,
    @field:SerializedName("productId") val productId: String,
    @field:SerializedName("dataType") override val dataType: String,
    @field:SerializedName("viewType") override val viewType: String
) : LayoutItem
