/*
 * Describes one order line with ids, names, product codes, an image link, pricing, unit lists and
 * tracking entries; the lists start empty and unitPrice starts as a fresh UnitPrice.
 */
package com.renlelio.android.model.orders.online_responce

import com.google.gson.annotations.SerializedName

class Item {
    companion object {
        /**
         * Marks that there is no bundle. bundleHeaderId and parentOrderItemId also start at -1, so
         * a payload without those keys reads the same as this value.
         */
        const val NO_BUNDLE_ID = -1
    }
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("name")
    var name:String? = ""

    @SerializedName("skuId")
    var skuId: String? = ""

    @SerializedName("productCode")
    var productCode: String? = ""

    @SerializedName("type")
    var type: String? = "UNKNOWN"

    @SerializedName("imageUrl")
    var imageUrl : String? = ""

    @SerializedName("parentOrderItemId")
    var parentOrderItemId: Int = -1

    @SerializedName("unitStates")
    var unitStates: List<UnitState>? = listOf()

    @SerializedName("unitPrice")
    var unitPrice: UnitPrice? = UnitPrice()

    @SerializedName("units")
    var units: List<Unit>?  = listOf()

    /**
     * The elements have no declared type, so callers must check and cast each one before use.
     */
    @SerializedName("itemConfigurations")
    var itemConfigurations: List<Any>? = listOf()

    @SerializedName("consignmentTracking")
    var consignmentTracking: List<ConsignmentTracking>? = listOf()

    @SerializedName("bundleHeaderId")
    var bundleHeaderId: Int = -1
}
