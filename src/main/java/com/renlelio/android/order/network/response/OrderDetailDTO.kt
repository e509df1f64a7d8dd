/*
 * Describes one order as Gson reads it from JSON, with each property bound to its JSON key by
 * @SerializedName. It also extends ViewTypes and sets that class's adapterItemId and type
 * properties.
 */
package com.renlelio.android.order.network.response

import com.google.gson.annotations.SerializedName

import app.ui.stub.ViewTypes

/**
 * Only returnAction is declared nullable; every list, string, count and flag property is declared
 * non-null.
 */
data class OrderDetailDTO(
    @SerializedName("id")
    val id: String,
    @SerializedName("backOrderedItems")
    val backOrderedItems: List<com.renlelio.android.order.network.response.OrderItemDTO>,
    @SerializedName("cancelledItems")
    val cancelledItems: List<com.renlelio.android.order.network.response.OrderItemDTO>,
    @SerializedName("customerID")
    val customerID: String,
    @SerializedName("datePlaced")
    val datePlaced: String,
    @SerializedName("deliveries")
    val deliveries: List<com.renlelio.android.order.network.response.DeliveryDTO>,
    @SerializedName("numberOfConsignments")
    val numberOfConsignments: Int,
    @SerializedName("payments")
    val payments: List<com.renlelio.android.order.network.response.PaymentDTO>,
    @SerializedName("returnCompletedItems")
    val returnCompletedItems: List<com.renlelio.android.order.network.response.OrderItemDTO>,
    @SerializedName("returnRaisedItems")
    val returnRaisedItems: List<com.renlelio.android.order.network.response.OrderItemDTO>,
    @SerializedName("totalAdjustments")
    val totalAdjustments: List<com.renlelio.android.order.network.response.AdjustmentDTO>,
    @SerializedName("totals")
    val totals: List<com.renlelio.android.order.network.response.TotalDTO>,
    @SerializedName("vatReceiptIds")
    val vatReceiptIds: List<String>,
    @SerializedName("isOrderFullyCancelled")
    val isOrderFullyCancelled: Boolean,
    @SerializedName("returnAction")
    val returnAction: com.renlelio.android.order.network.response.ReturnActionDTO?
) : ViewTypes(true) {
    // Copied from id once, when the object is built; because it is a var, changing it later does
    // not change id.
    override var adapterItemId: String = id
    // Every instance starts with this same fixed string, whatever the order's contents.
    override var type: String = "CACHED_KD_ONLINE"
}
