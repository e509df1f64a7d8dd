package com.renlelio.android.pdp.domain.model.component_data.purchase_quantity

import com.google.gson.annotations.SerializedName as JsonField
import com.renlelio.android.pdp.domain.model.base.Variant

/**
 * Holds the variant details with the max purchase quantity and skuId
 */
data class SkuRestrictionVariant(
    @field:JsonField("maxPurchaseQuantity") val maxPurchaseQuantity: Int,
    @field:JsonField("isHidden") val isHidden: Boolean,
    @field:JsonField("skuId") override val skuId: String
) : Variant
