/*
 * Holds one branch's stock entry as mapped by Gson: its number, long and short names, and a nested
 * product stock object, all nullable.
 */
package com.renlelio.android.store.entity

import com.google.gson.annotations.SerializedName

class StoreStock {

    @SerializedName("branchNumber")
    var branchNumber: String? = null

    @SerializedName("longName")
    var longName: String? = null

    @SerializedName("shortName")
    var shortName: String? = null

    @SerializedName("productStock")
    var productStock: StockProduct? = null
}
