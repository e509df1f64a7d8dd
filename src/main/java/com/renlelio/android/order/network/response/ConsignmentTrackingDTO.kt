package com.renlelio.android.order.network.response

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every field is a non-null String, unlike the nullable carrier on ConsignmentDTO.
 */
data class ConsignmentTrackingDTO(
    @field:JsonField("carrier")
    val carrier: String,
    @field:JsonField("trackingNumber")
    val trackingNumber: String,
    @field:JsonField("trackingUrl")
    val trackingUrl: String
)
