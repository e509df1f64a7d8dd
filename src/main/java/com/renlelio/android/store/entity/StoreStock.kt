package com.renlelio.android.store.entity

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable and stays null until it is set.
 */
class StoreStock {

    @b_2("branchNumber")
    var branchNumber: String? = null

    @b_2("longName")
    var longName: String? = null

    @b_2("shortName")
    var shortName: String? = null

    @b_2("productStock")
    var productStock: StockProduct? = null
}
