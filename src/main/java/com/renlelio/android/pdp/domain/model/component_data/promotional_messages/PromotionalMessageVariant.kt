package com.renlelio.android.pdp.domain.model.component_data.promotional_messages

import com.google.gson.annotations.SerializedName
import com.renlelio.android.pdp.domain.model.base.Variant

/**
 * Holds the data for a single promotional message variant
 */
data class PromotionalMessageVariant(
    @field:SerializedName("message") val message: String,
    @field:SerializedName("index") val index: String,
    @field:SerializedName("hasDescription") val hasDescription: Boolean,
    @field:SerializedName("skuId") override val skuId: String
) : Variant
