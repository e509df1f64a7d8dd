/*
 * Gson model of one consignment, holding an optional carrier, the items it carries and its
 * consignment number.
 */
package com.renlelio.android.order.network.response

import com.google.gson.annotations.SerializedName

data class ConsignmentDTO(
    @field:SerializedName("carrier")
    val carrier: CarrierDTO?,
    @field:SerializedName("items")
    val items: List<OrderItemDTO>,
    @field:SerializedName("consignmentNumber")
    val consignmentNumber: Int
)
