package com.renlelio.android.order.network.response

import com.google.gson.annotations.SerializedName as JsonField

import app.ui.stub.ViewTypes

/**
 * Properties declared in the class body below are not constructor parameters, so Kotlin's
 * generated equals, hashCode, toString and copy ignore them. Two orders with the same fields
 * compare equal whatever these hold.
 */
data class OrderDetailDTO(
    @JsonField("id")
    val id: String,
    @JsonField("backOrderedItems")
    val backOrderedItems: List<com.renlelio.android.order.network.response.OrderItemDTO>,
    @JsonField("cancelledItems")
    val cancelledItems: List<com.renlelio.android.order.network.response.OrderItemDTO>,
    @JsonField("customerID")
    val customerID: String,
    @JsonField("datePlaced")
    val datePlaced: String,
    @JsonField("deliveries")
    val deliveries: List<com.renlelio.android.order.network.response.DeliveryDTO>,
    @JsonField("numberOfConsignments")
    val numberOfConsignments: Int,
    @JsonField("payments")
    val payments: List<com.renlelio.android.order.network.response.PaymentDTO>,
    @JsonField("returnCompletedItems")
    val returnCompletedItems: List<com.renlelio.android.order.network.response.OrderItemDTO>,
    @JsonField("returnRaisedItems")
    val returnRaisedItems: List<com.renlelio.android.order.network.response.OrderItemDTO>,
    @JsonField("totalAdjustments")
    val totalAdjustments: List<com.renlelio.android.order.network.response.AdjustmentDTO>,
    @JsonField("totals")
    val totals: List<com.renlelio.android.order.network.response.TotalDTO>,
    @JsonField("vatReceiptIds")
    val vatReceiptIds: List<String>,
    @JsonField("isOrderFullyCancelled")
    val isOrderFullyCancelled: Boolean,
    @JsonField("returnAction")
    val returnAction: com.renlelio.android.order.network.response.ReturnActionDTO?
) : ViewTypes(true) {
    // Copied from id once, at construction. Reassigning this var later leaves id unchanged.
    override var adapterItemId: String = id
    // Every order detail gets this same fixed type string, whatever its state.
    override var type: String = "CACHED_KD_ONLINE"
}
