package com.renlelio.android.pdp.domain.model.component_data.store_stock

import com.google.gson.annotations.SerializedName
import com.renlelio.android.pdp.domain.model.base.Variant

/**
 * Represents individual store stock variant typically related to a sku item and displayCode.
 */
data class StoreStockVariant(
    @SerializedName("displayCode") val displayCode: String,
    @SerializedName("isEnabled") val isEnabled: Boolean,
    @SerializedName("skuId") override val skuId: String
) : Variant
