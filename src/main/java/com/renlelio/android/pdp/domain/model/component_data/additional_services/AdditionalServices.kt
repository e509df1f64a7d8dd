package com.renlelio.android.pdp.domain.model.component_data.additional_services

import com.google.gson.annotations.SerializedName as b_2
import com.renlelio.android.pdp.domain.model.base.LayoutItem

/**
 * Delivery and warranty services are kept in separate non-null lists, either of which may be
 * empty.
 */
data class AdditionalServices(
    @b_2("productId")
    val productId: String,
    @b_2("deliveryServices")
    val deliveryServices: List<DeliveryService>,
    @b_2("warrantyServices")
    val warrantyServices: List<WarrantyService>,
    @b_2("dataType")
    override val dataType: String,
    @b_2("viewType")
    override val viewType: String
) : LayoutItem
