package com.renlelio.android.core_mvvm.network.model.store_stock

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every field defaults to null, productStock included, so check it before reading stock counts.
 */
data class StoreStock(
    @JsonField("branchNumber")
    val branchNumber: String? = null,
    @JsonField("shortName")
    val shortName: String? = null,
    @JsonField("longName")
    val longName: String? = null,
    @JsonField("productStock")
    val productStock: StockProduct? = null
)
