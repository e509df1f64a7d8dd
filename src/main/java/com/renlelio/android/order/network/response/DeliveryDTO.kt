package com.renlelio.android.order.network.response

import com.google.gson.annotations.SerializedName as JsonField
import com.renlelio.android.order.network.response.types.DeliveryPropositionType

/**
 * deliveryProposition is a nullable raw String whose getter is marked DeliveryPropositionType.
 * Items and consignments are non-null lists, while address, price, slot and collection may be
 * null.
 */
data class DeliveryDTO(
    @field:JsonField("id")
    val id: String,
    @get:DeliveryPropositionType
    @field:JsonField("deliveryProposition")
    val deliveryProposition: String?,
    @field:JsonField("description")
    val description: String?,
    @field:JsonField("address")
    val address: DeliveryAddressDTO?,
    @field:JsonField("price")
    val price: AmountDTO?,
    @field:JsonField("deliverySlot")
    val deliverySlot: DeliverySlotDTO?,
    @field:JsonField("collection")
    val collection: CollectionDTO?,
    @field:JsonField("items")
    val items: List<OrderItemDTO>,
    @field:JsonField("consignments")
    val consignments: List<ConsignmentDTO>
)
