/*
 * Wraps one nullable message, read by Gson, that says from when the item can be ordered.
 */
package com.renlelio.android.plp_new.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Future Availability information
 */
data class FutureAvailabilityDto(
    @field:SerializedName("availableToOrderFromMessage")
    private val availableToOrderFromMessage: String?
) {
    fun getAvailableToOrderFromMessage(): String? = availableToOrderFromMessage
}
