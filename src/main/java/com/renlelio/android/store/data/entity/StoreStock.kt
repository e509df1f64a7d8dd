/*
 * Gson target pairing a store's names and branch number with one product's stock record; only
 * branchNumber and productStock can be read.
 */
package com.renlelio.android.store.data.entity

import com.google.gson.annotations.SerializedName

class StoreStock {
    @SerializedName("longName")
    private var longName: String? = null

    @SerializedName("shortName")
    private var shortName: String? = null

    @SerializedName("branchNumber")
    var branchNumber: String? = null
        private set

    @SerializedName("productStock")
    var productStock: StockProduct? = null
        private set

}
