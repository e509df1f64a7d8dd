/*
 * Gson model of one delivery option, holding the price as a string, so no numeric parsing happens
 * here.
 */
package com.renlelio.android.core_mvvm.network.model.pdp.row_item

import com.google.gson.annotations.SerializedName

data class DeliveryItemDTO(

        @SerializedName("price")
        val price: String,

        @SerializedName("description")
        val description: String,

        @SerializedName("title")
        val title: String,
)
