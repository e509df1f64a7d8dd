package com.renlelio.android.pdp.domain.model.component_data.pricing

import com.google.gson.annotations.SerializedName as JsonField

import com.renlelio.android.pdp.domain.model.base.LayoutItem
import com.renlelio.android.pdp.domain.model.base.VariantController

/**
 * Serves as a layout item and as a VariantController over its PricingVariant list; no property has
 * a default value.
 */
class Pricing
(
    @JsonField("productPrices")
    val productPrices: List<String>,

    @JsonField("variants")
    val variants: List<PricingVariant>,

    @JsonField("productUom")
    val productUom: String,

    @JsonField("isAnyDayBrand")
    val isAnyDayBrand: Boolean,

    @JsonField("dataType")
    override val dataType: String,

    @JsonField("viewType")
    override val viewType: String
) : VariantController<PricingVariant>(),
    LayoutItem
