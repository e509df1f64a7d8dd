package com.renlelio.android.my_john_lewis.data.network.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Built with no arguments, number is empty and isEligible is false.
 */
data class PartnerDiscountDTO(
    @field:b_2("number") val number: String = "",
    @field:b_2("isEligible") val isEligible: Boolean = false
)
