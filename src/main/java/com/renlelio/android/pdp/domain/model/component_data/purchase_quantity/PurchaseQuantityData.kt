package com.renlelio.android.pdp.domain.model.component_data.purchase_quantity

import com.google.gson.annotations.SerializedName
import com.renlelio.android.pdp.domain.model.base.LayoutItem
import com.renlelio.android.pdp.domain.model.base.VariantController

/**
 * Holds the data with the max purchase quantity
 */
class PurchaseQuantityData(
    @field:SerializedName("skuRestrictions") val skuRestrictions: List<SkuRestrictionVariant>,
    @field:SerializedName("dataType") override val dataType: String,
    @field:SerializedName("viewType") override val viewType: String
) : LayoutItem, VariantController<SkuRestrictionVariant>()
