package com.renlelio.android.order.model.online_response

import com.google.gson.annotations.SerializedName as b_2

import com.renlelio.android.order.model.OrderItemType

class Item {
    companion object {
        /**
         * This is a sentinel. It is used as the default for both parentOrderItemId and
         * bundleHeaderId below.
         */
        const val NO_BUNDLE_ID = -1
    }
    @b_2("skuId") var skuId: String = ""
    @b_2("unitStates") var unitStates: List<UnitState> = listOf()
    @b_2("unitPrice") var unitPrice: UnitPrice = UnitPrice()
    @b_2("units") var units: List<Unit> = listOf()
    @b_2("consignmentTracking") var consignmentTracking: List<ConsignmentTracking> = listOf()
    @b_2("id") var id: Int = 0
    @b_2("name") var name: String? = ""
    @b_2("productCode") var productCode: String? = ""

    /**
     * The getter carries OrderItemType. The type is a free string that starts as "UNKNOWN".
     */
    @b_2("type") @get:OrderItemType
    var type: String? = "UNKNOWN"

    @b_2("imageUrl") var imageUrl: String? = ""
    @b_2("parentOrderItemId") var parentOrderItemId: Int = NO_BUNDLE_ID

    @b_2("itemConfigurations") var itemConfigurations: List<Any>? = listOf()

    @b_2("bundleHeaderId") var bundleHeaderId: Int = NO_BUNDLE_ID
}
