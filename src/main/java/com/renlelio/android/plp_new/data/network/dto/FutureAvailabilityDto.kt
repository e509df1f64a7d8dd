package com.renlelio.android.plp_new.data.network.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Future Availability information
 */
data class FutureAvailabilityDto(
    @field:b_2("availableToOrderFromMessage")
    private val availableToOrderFromMessage: String?
) {
    /**
     * Nullable, so callers must handle a missing message.
     */
    fun getAvailableToOrderFromMessage(): String? = availableToOrderFromMessage
}
