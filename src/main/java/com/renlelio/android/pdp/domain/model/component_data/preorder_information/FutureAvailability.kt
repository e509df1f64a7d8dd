package com.renlelio.android.pdp.domain.model.component_data.preorder_information

import com.google.gson.annotations.SerializedName as JsonField

import java.util.Date

/**
 * Both fields are nullable, so the message, the date, or both may be absent.
 */
data class FutureAvailability(
    @JsonField("availableToOrderFromMessage") val availableToOrderFromMessage: String?,
    @JsonField("availableToOrderFrom") val availableToOrderFrom: Date?
)
