/*
 * Gson fills one delivery slot from the JSON "date", "startTime" and "endTime" fields, each kept
 * as a plain string.
 */
package com.renlelio.android.order.network.response

import com.google.gson.annotations.SerializedName

data class DeliverySlotDTO(
    @SerializedName("date") val date: String,
    @SerializedName("startTime") val startTime: String,
    @SerializedName("endTime") val endTime: String
)
