package com.renlelio.android.pdp.domain.model.component_data.purchase_quantity

import com.google.gson.annotations.SerializedName as JsonField
import com.renlelio.android.pdp.domain.model.base.LayoutItem
import com.renlelio.android.pdp.domain.model.base.VariantController

/**
 * Holds the data with the max purchase quantity
 */
class PurchaseQuantityData(
    @field:JsonField("skuRestrictions") val skuRestrictions: List<SkuRestrictionVariant>,
    @field:JsonField("dataType") override val dataType: String,
    @field:JsonField("viewType") override val viewType: String
) : LayoutItem, VariantController<SkuRestrictionVariant>()
