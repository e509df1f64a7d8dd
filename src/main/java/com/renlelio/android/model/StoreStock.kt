/*
 * Holds one branch's names and the stock list for its products, filled by Gson from the JSON keys
 * named in each SerializedName annotation.
 */
package com.renlelio.android.model

import com.google.gson.annotations.SerializedName

class StoreStock {
    @field:SerializedName("longName")
    var longName: String? = null

    @field:SerializedName("shortName")
    var shortName: String? = null

    @field:SerializedName("branchNumber")
    var branchNumber: String? = null

    @field:SerializedName("productStock")
    var productStock: List<StockProduct>? = null
}
