/*
 * Gson model for a layout item that groups one product's delivery services and warranty services
 * into two separate lists, with dataType and viewType read from JSON to satisfy LayoutItem.
 */
package com.renlelio.android.pdp.domain.model.component_data.additional_services

import com.google.gson.annotations.SerializedName
import com.renlelio.android.pdp.domain.model.base.LayoutItem

data class AdditionalServices(
    @SerializedName("productId")
    val productId: String,
    @SerializedName("deliveryServices")
    val deliveryServices: List<DeliveryService>,
    @SerializedName("warrantyServices")
    val warrantyServices: List<WarrantyService>,
    @SerializedName("dataType")
    override val dataType: String,
    @SerializedName("viewType")
    override val viewType: String
) : LayoutItem
