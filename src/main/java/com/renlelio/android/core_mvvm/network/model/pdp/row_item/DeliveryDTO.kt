package com.renlelio.android.core_mvvm.network.model.pdp.row_item

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both fields are non-null; deliveries may still be an empty list.
 */
data class DeliveryDTO(

        @JsonField("viewTitle")
        val viewTitle: String,

        @JsonField("deliveries")
        val deliveries: List<DeliveryItemDTO>,
)
