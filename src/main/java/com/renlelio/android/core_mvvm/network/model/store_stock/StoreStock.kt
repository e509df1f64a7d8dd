/*
 * Pairs a store branch, given by number and by short and long names, with its stock record for one
 * product; every field may be null.
 */
package com.renlelio.android.core_mvvm.network.model.store_stock

import com.google.gson.annotations.SerializedName

data class StoreStock(
    @SerializedName("branchNumber")
    val branchNumber: String? = null,
    @SerializedName("shortName")
    val shortName: String? = null,
    @SerializedName("longName")
    val longName: String? = null,
    @SerializedName("productStock")
    val productStock: StockProduct? = null
)
