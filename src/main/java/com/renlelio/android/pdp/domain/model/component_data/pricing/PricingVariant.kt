package com.renlelio.android.pdp.domain.model.component_data.pricing

import com.google.gson.annotations.SerializedName as JsonField

import com.renlelio.android.pdp.domain.model.base.Variant

/**
 * Tied to one SKU through the skuId that Variant requires; no defaults.
 */
class PricingVariant
(
    @JsonField("prices")
    val prices: List<String>,

    @JsonField("pricePerUnit")
    val pricePerUnit: String,

    @JsonField("skuId")
    override val skuId: String
) : Variant
