package com.renlelio.android.pdp.domain.model.component_data.promotional_messages

import com.google.gson.annotations.SerializedName as JsonField
import com.renlelio.android.pdp.domain.model.base.LayoutItem
import com.renlelio.android.pdp.domain.model.base.VariantController

/**
 * Represents the promotional message payload that gets deserialised from the json response
 */
data class PromotionalMessagesData(
    @field:JsonField("productMessage") val productMessage: String,
    @field:JsonField("productId") val productId: String,
    @field:JsonField("variants") val variants: List<PromotionalMessageVariant>,
    @field:JsonField("colourMessages") val colourMessages: Map<String, String>,
    @field:JsonField("dataType") override val dataType: String,
    @field:JsonField("viewType") override val viewType: String
) : LayoutItem, VariantController<PromotionalMessageVariant>()
