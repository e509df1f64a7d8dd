package com.renlelio.android.pdp.domain.model.component_data.store_stock

import com.google.gson.annotations.SerializedName as JsonField
import com.renlelio.android.pdp.domain.model.base.Variant

/**
 * Represents individual store stock variant typically related to a sku item and displayCode.
 */
data class StoreStockVariant(
    @JsonField("displayCode") val displayCode: String,
    @JsonField("isEnabled") val isEnabled: Boolean,
    @JsonField("skuId") override val skuId: String
) : Variant
