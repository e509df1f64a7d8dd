package com.renlelio.android.pdp.domain.model.component_data.purchase_quantity

import com.google.gson.annotations.SerializedName
import com.renlelio.android.pdp.domain.model.base.Variant

/**
 * Holds the variant details with the max purchase quantity and skuId
 */
data class SkuRestrictionVariant(
    @field:SerializedName("maxPurchaseQuantity") val maxPurchaseQuantity: Int,
    @field:SerializedName("isHidden") val isHidden: Boolean,
    @field:SerializedName("skuId") override val skuId: String
) : Variant
