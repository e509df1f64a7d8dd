package com.renlelio.android.my_john_lewis.data.network.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Strings
 * default to empty and flags to false.
 */
data class MyRenleLioModelDTO(
    @field:b_2("myJLMembershipNumber") val myJLMembershipNumber: String = "",
    @field:b_2("voucherType") val voucherType: String = "",
    @field:b_2("myJLBarcode") val myJLBarcode: String = "",
    @field:b_2("canChangeVoucherPreference") val canChangeVoucherPreference: Boolean = false,
    @field:b_2("accountType") val accountType: String = "",
    @field:b_2("isCRMAvailable") val isCRMAvailable: Boolean = false,
    @field:b_2("isPendingStatus") val isPendingStatus: Boolean = false
)
