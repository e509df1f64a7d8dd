package com.renlelio.android.order.network.response

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Carrier may be null, while items is always a non-null list, though it may be empty.
 */
data class ConsignmentDTO(
    @field:JsonField("carrier")
    val carrier: CarrierDTO?,
    @field:JsonField("items")
    val items: List<OrderItemDTO>,
    @field:JsonField("consignmentNumber")
    val consignmentNumber: Int
)
