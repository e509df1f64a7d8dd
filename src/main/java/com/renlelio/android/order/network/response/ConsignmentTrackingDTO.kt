/*
 * Gson model of a consignment's tracking details: carrier name, tracking number and tracking URL,
 * all non-null in Kotlin.
 */
package com.renlelio.android.order.network.response

import com.google.gson.annotations.SerializedName

data class ConsignmentTrackingDTO(
    @field:SerializedName("carrier")
    val carrier: String,
    @field:SerializedName("trackingNumber")
    val trackingNumber: String,
    @field:SerializedName("trackingUrl")
    val trackingUrl: String
)
