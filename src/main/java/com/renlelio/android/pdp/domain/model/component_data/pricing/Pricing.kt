/*
 * Gson-mapped pricing component that is both a LayoutItem, through dataType and viewType, and a
 * VariantController over its PricingVariant entries.
 */
package com.renlelio.android.pdp.domain.model.component_data.pricing

import com.google.gson.annotations.SerializedName

import com.renlelio.android.pdp.domain.model.base.LayoutItem
import com.renlelio.android.pdp.domain.model.base.VariantController

/**
 * productPrices and productUom describe the product as a whole, while per-SKU prices and
 * price-per-unit sit in variants.
 */
class Pricing
(
    @SerializedName("productPrices")
    val productPrices: List<String>,

    @SerializedName("variants")
    val variants: List<PricingVariant>,

    @SerializedName("productUom")
    val productUom: String,

    @SerializedName("isAnyDayBrand")
    val isAnyDayBrand: Boolean,

    @SerializedName("dataType")
    override val dataType: String,

    @SerializedName("viewType")
    override val viewType: String
) : VariantController<PricingVariant>(),
    LayoutItem
