/*
 * Holds the membership block nested in CustomerDTO under the myRenleLio key, mapped field by field
 * from JSON through Gson.
 */
package com.renlelio.android.my_john_lewis.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to an empty string or false, so Kotlin also generates a no-argument
 * constructor for this class.
 */
data class MyRenleLioModelDTO(
    @field:SerializedName("myJLMembershipNumber") val myJLMembershipNumber: String = "",
    @field:SerializedName("voucherType") val voucherType: String = "",
    @field:SerializedName("myJLBarcode") val myJLBarcode: String = "",
    @field:SerializedName("canChangeVoucherPreference") val canChangeVoucherPreference: Boolean = false,
    @field:SerializedName("accountType") val accountType: String = "",
    @field:SerializedName("isCRMAvailable") val isCRMAvailable: Boolean = false,
    @field:SerializedName("isPendingStatus") val isPendingStatus: Boolean = false
)
