package com.renlelio.android.pdp.domain.model.component_data.promotional_messages

import com.google.gson.annotations.SerializedName
import com.renlelio.android.pdp.domain.model.base.LayoutItem
import com.renlelio.android.pdp.domain.model.base.VariantController

/**
 * Represents the promotional message payload that gets deserialised from the json response
 */
data class PromotionalMessagesData(
    @field:SerializedName("productMessage") val productMessage: String,
    @field:SerializedName("productId") val productId: String,
    @field:SerializedName("variants") val variants: List<PromotionalMessageVariant>,
    @field:SerializedName("colourMessages") val colourMessages: Map<String, String>,
    @field:SerializedName("dataType") override val dataType: String,
    @field:SerializedName("viewType") override val viewType: String
) : LayoutItem, VariantController<PromotionalMessageVariant>()
