/*
 * Gson maps the JSON keys event, hasFutureOrderFromDate and hasFutureStreetDate onto these three
 * non-null fields.
 */
package com.renlelio.android.pdp.domain.model.component_data.nmwa

import com.google.gson.annotations.SerializedName

data class VariantNotificationDetails(
        @SerializedName("event") val event: String,
        @SerializedName("hasFutureOrderFromDate") val hasFutureOrderFromDate: Boolean,
        @SerializedName("hasFutureStreetDate") val hasFutureStreetDate: Boolean
)
