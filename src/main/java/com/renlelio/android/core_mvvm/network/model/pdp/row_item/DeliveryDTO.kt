/*
 * Gson model of a delivery row: a view title above a list of delivery options.
 */
package com.renlelio.android.core_mvvm.network.model.pdp.row_item

import com.google.gson.annotations.SerializedName

data class DeliveryDTO(

        @SerializedName("viewTitle")
        val viewTitle: String,

        @SerializedName("deliveries")
        val deliveries: List<DeliveryItemDTO>,
)
