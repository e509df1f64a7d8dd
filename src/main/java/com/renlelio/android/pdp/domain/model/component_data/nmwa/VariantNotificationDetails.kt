package com.renlelio.android.pdp.domain.model.component_data.nmwa

import com.google.gson.annotations.SerializedName as JsonField

/**
 * All three fields are non-null with no defaults, so each constructor call must supply them.
 */
data class VariantNotificationDetails(
        @JsonField("event") val event: String,
        @JsonField("hasFutureOrderFromDate") val hasFutureOrderFromDate: Boolean,
        @JsonField("hasFutureStreetDate") val hasFutureStreetDate: Boolean
)
