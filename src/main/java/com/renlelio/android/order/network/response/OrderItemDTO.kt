/*
 * Holds one order line as Gson reads it from JSON, with each field bound to its serialized key.
 * The extension functions beside it use bundleHeaderId and itemType to count bundle members, and
 * unitPrice, units and unitStates to total cancelled or returned value.
 */
package com.renlelio.android.order.network.response

import com.google.gson.annotations.SerializedName
import com.renlelio.android.order.network.response.types.OrderItemType
import com.renlelio.android.product_common.models.UnitStateDTO

/**
 * Each unitStates entry pairs a status with a quantity, and the price helpers charge unitPrice
 * minus the summed units amounts for each of those units.
 */
data class OrderItemDTO(
    @field:SerializedName("id") val id: String,
    @field:SerializedName("name") val name: String,
    @field:SerializedName("skuId") val skuId: String,
    @field:SerializedName("productCode") val productCode: String,
    @get:OrderItemType @field:SerializedName("itemType") val itemType: String = "UNKNOWN",
    @field:SerializedName("imageSource") val imageSource: String,
    @field:SerializedName("description") val description: String?,
    @field:SerializedName("parentOrderItemId") val parentOrderItemId: Int,
    @field:SerializedName("bundleHeaderId") val bundleHeaderId: Int = NO_BUNDLE_ID,
    @field:SerializedName("unitPrice") val unitPrice: AmountDTO,
    @field:SerializedName("unitStates") val unitStates: List<UnitStateDTO>,
    @field:SerializedName("consignmentTracking") val consignmentTracking: ConsignmentTrackingDTO?,
    @field:SerializedName("quantity") val quantity: Int,
    @field:SerializedName("units") val units: List<AdjustmentDTO>,
    @field:SerializedName("webPimItemId") val webPimItemId: String
) {
    companion object {
        /**
         * toBundleMap skips any item whose bundleHeaderId equals zero, so zero means the item
         * belongs to no bundle.
         */
        const val NO_BUNDLE_ID = 0
    }
}
