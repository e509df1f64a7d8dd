package com.renlelio.android.pdp.domain.model.component_data.promotional_messages

import com.google.gson.annotations.SerializedName as JsonField
import com.renlelio.android.pdp.domain.model.base.Variant

/**
 * Holds the data for a single promotional message variant
 */
data class PromotionalMessageVariant(
    @field:JsonField("message") val message: String,
    @field:JsonField("index") val index: String,
    @field:JsonField("hasDescription") val hasDescription: Boolean,
    @field:JsonField("skuId") override val skuId: String
) : Variant
