package com.renlelio.android.pdp.domain.model.component_data.store_stock

import com.google.gson.annotations.SerializedName as JsonField
import com.renlelio.android.pdp.domain.model.base.LayoutItem
import com.renlelio.android.pdp.domain.model.base.VariantController

/**
 * Represents the store stock component data.
 */
data class StoreStock(
    @JsonField("storeStockSkus") val storeStockSkus: List<StoreStockVariant>,
    @JsonField("productId") val productId: String,
    @JsonField("dataType") override val dataType: String,
    @JsonField("viewType") override val viewType: String
) : VariantController<StoreStockVariant>(), LayoutItem
