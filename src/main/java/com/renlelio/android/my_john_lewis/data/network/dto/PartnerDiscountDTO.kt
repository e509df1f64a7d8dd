/*
 * Holds the partner discount number and eligibility flag nested in CustomerDTO, mapped from JSON
 * through Gson.
 */
package com.renlelio.android.my_john_lewis.data.network.dto

import com.google.gson.annotations.SerializedName

data class PartnerDiscountDTO(
    @field:SerializedName("number") val number: String = "",
    @field:SerializedName("isEligible") val isEligible: Boolean = false
)
