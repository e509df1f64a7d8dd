package com.renlelio.android.store.data.entity

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Stock for one branch. Only branchNumber and productStock can be read from outside, and either
 * may be null.
 */
class StoreStock {
    @JsonField("longName")
    private var longName: String? = null

    @JsonField("shortName")
    private var shortName: String? = null

    @JsonField("branchNumber")
    var branchNumber: String? = null
        private set

    @JsonField("productStock")
    var productStock: StockProduct? = null
        private set

}
