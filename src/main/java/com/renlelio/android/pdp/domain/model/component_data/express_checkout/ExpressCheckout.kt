/*
 * Holds the express checkout component data that Gson builds from JSON: per-SKU button variants,
 * the tooltip text, and the layout data and view types.
 */
package com.renlelio.android.pdp.domain.model.component_data.express_checkout

import com.google.gson.annotations.SerializedName
import com.renlelio.android.pdp.domain.model.base.LayoutItem
import com.renlelio.android.pdp.domain.model.base.VariantController

/**
 * The payload key "buttonProperties" fills skuAvailability, so the Kotlin name differs from the
 * JSON field Gson reads.
 */
data class ExpressCheckout(
    @field:SerializedName("buttonProperties") val skuAvailability: List<ExpressCheckoutVariant>,
    @field:SerializedName("tooltipConfiguration") val tooltipConfiguration: ToolTipConfiguration,
    @field:SerializedName("dataType") override val dataType: String,
    @field:SerializedName("viewType") override val viewType: String
) : VariantController<ExpressCheckoutVariant>(), LayoutItem
