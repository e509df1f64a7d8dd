package com.renlelio.android.order.network.response

import com.google.gson.annotations.SerializedName as JsonField
import com.renlelio.android.order.network.response.types.OrderItemType
import com.renlelio.android.product_common.models.UnitStateDTO

/**
 * itemType falls back to "UNKNOWN", which never equals "STOCK_ITEM", so such items are never
 * counted into a bundle.
 */
data class OrderItemDTO(
    @field:JsonField("id") val id: String,
    @field:JsonField("name") val name: String,
    @field:JsonField("skuId") val skuId: String,
    @field:JsonField("productCode") val productCode: String,
    @get:OrderItemType @field:JsonField("itemType") val itemType: String = "UNKNOWN",
    @field:JsonField("imageSource") val imageSource: String,
    @field:JsonField("description") val description: String?,
    @field:JsonField("parentOrderItemId") val parentOrderItemId: Int,
    @field:JsonField("bundleHeaderId") val bundleHeaderId: Int = NO_BUNDLE_ID,
    @field:JsonField("unitPrice") val unitPrice: AmountDTO,
    @field:JsonField("unitStates") val unitStates: List<UnitStateDTO>,
    @field:JsonField("consignmentTracking") val consignmentTracking: ConsignmentTrackingDTO?,
    @field:JsonField("quantity") val quantity: Int,
    @field:JsonField("units") val units: List<AdjustmentDTO>,
    @field:JsonField("webPimItemId") val webPimItemId: String
) {
    companion object {
        /**
         * Zero marks an item outside any bundle, and toBundleMap skips items with this id.
         */
        const val NO_BUNDLE_ID = 0
    }
}
