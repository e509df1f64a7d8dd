package com.renlelio.android.pdp.domain.model.component_data.store_stock

import com.google.gson.annotations.SerializedName
import com.renlelio.android.pdp.domain.model.base.LayoutItem
import com.renlelio.android.pdp.domain.model.base.VariantController

/**
 * Represents the store stock component data.
 */
data class StoreStock(
    @SerializedName("storeStockSkus") val storeStockSkus: List<StoreStockVariant>,
    @SerializedName("productId") val productId: String,
    @SerializedName("dataType") override val dataType: String,
    @SerializedName("viewType") override val viewType: String
) : VariantController<StoreStockVariant>(), LayoutItem
