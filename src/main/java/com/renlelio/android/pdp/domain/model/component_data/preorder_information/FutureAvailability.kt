/*
 * An optional order-from date and its message; either may be null, and the Gson configuration
 * decides how the Date is parsed.
 */
package com.renlelio.android.pdp.domain.model.component_data.preorder_information

import com.google.gson.annotations.SerializedName

import java.util.Date

data class FutureAvailability(
    @SerializedName("availableToOrderFromMessage") val availableToOrderFromMessage: String?,
    @SerializedName("availableToOrderFrom") val availableToOrderFrom: Date?
)
