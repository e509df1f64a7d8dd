/*
 * Models one ordered item as parsed by Gson: its SKU, unit states and units, unit price, tracking
 * entries and links to a bundle.
 */
package com.renlelio.android.order.model.online_response

import com.google.gson.annotations.SerializedName

import com.renlelio.android.order.model.OrderItemType

class Item {
    companion object {
        /**
         * Sentinel for both bundle link fields, used when the item has no parent or header or the
         * key is absent.
         */
        const val NO_BUNDLE_ID = -1
    }
    @SerializedName("skuId") var skuId: String = ""
    @SerializedName("unitStates") var unitStates: List<UnitState> = listOf()
    @SerializedName("unitPrice") var unitPrice: UnitPrice = UnitPrice()
    @SerializedName("units") var units: List<Unit> = listOf()
    @SerializedName("consignmentTracking") var consignmentTracking: List<ConsignmentTracking> = listOf()
    @SerializedName("id") var id: Int = 0
    @SerializedName("name") var name: String? = ""
    @SerializedName("productCode") var productCode: String? = ""

    /**
     * The annotation sits on the getter only. Nothing here checks the stored string, so unexpected
     * server values pass through unchanged.
     */
    @SerializedName("type") @get:OrderItemType
    var type: String? = "UNKNOWN"

    @SerializedName("imageUrl") var imageUrl: String? = ""
    /**
     * Holds NO_BUNDLE_ID (-1) unless the JSON supplies a parent id.
     */
    @SerializedName("parentOrderItemId") var parentOrderItemId: Int = NO_BUNDLE_ID

    @SerializedName("itemConfigurations") var itemConfigurations: List<Any>? = listOf()

    @SerializedName("bundleHeaderId") var bundleHeaderId: Int = NO_BUNDLE_ID
}
