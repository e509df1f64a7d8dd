/*
 * One SKU's pricing entry, mapped by Gson, which meets the Variant contract through skuId.
 */
package com.renlelio.android.pdp.domain.model.component_data.pricing

import com.google.gson.annotations.SerializedName

import com.renlelio.android.pdp.domain.model.base.Variant

/**
 * prices and pricePerUnit stay raw strings, and nothing here parses or formats them.
 */
class PricingVariant
(
    @SerializedName("prices")
    val prices: List<String>,

    @SerializedName("pricePerUnit")
    val pricePerUnit: String,

    @SerializedName("skuId")
    override val skuId: String
) : Variant
