package com.renlelio.android.model.orders.online_responce

import com.google.gson.annotations.SerializedName as b

class Item {
    companion object {
        /**
         * Equals the bundleHeaderId default, -1, for items never given a bundle header.
         */
        const val NO_BUNDLE_ID = -1
    }
    @b("id")
    var id: Int = 0

    @b("name")
    var name:String? = ""

    @b("skuId")
    var skuId: String? = ""

    @b("productCode")
    var productCode: String? = ""

    @b("type")
    var type: String? = "UNKNOWN"

    @b("imageUrl")
    var imageUrl : String? = ""

    @b("parentOrderItemId")
    var parentOrderItemId: Int = -1

    /**
     * List fields default to empty lists, not null, though the types still allow null.
     */
    @b("unitStates")
    var unitStates: List<UnitState>? = listOf()

    @b("unitPrice")
    var unitPrice: UnitPrice? = UnitPrice()

    @b("units")
    var units: List<Unit>?  = listOf()

    @b("itemConfigurations")
    var itemConfigurations: List<Any>? = listOf()

    @b("consignmentTracking")
    var consignmentTracking: List<ConsignmentTracking>? = listOf()

    @b("bundleHeaderId")
    var bundleHeaderId: Int = -1
}
