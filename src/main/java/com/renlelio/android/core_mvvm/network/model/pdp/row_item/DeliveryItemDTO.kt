package com.renlelio.android.core_mvvm.network.model.pdp.row_item

import com.google.gson.annotations.SerializedName as JsonField

/**
 * price stays a String; no numeric parsing or currency handling here.
 */
data class DeliveryItemDTO(

        @JsonField("price")
        val price: String,

        @JsonField("description")
        val description: String,

        @JsonField("title")
        val title: String,
)
