package com.renlelio.android.account.personal_details.data.network.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property has a default, so the class can be built with no arguments. The repository treats
 * a blank membership number as a non-member.
 */
data class MyRenleLioDto(

    @b_2("myJLMembershipNumber")
    val myJLMembershipNumber: String = "",

    @b_2("voucherType")
    val voucherType: String = "",

    @b_2("myJLBarcode")
    val myJLBarcode: String = "",

    @b_2("canChangeVoucherPreference")
    val canChangeVoucherPreference: Boolean = false,

    @b_2("accountType")
    val accountType: String = "",

    @b_2("isPendingStatus")
    val isPendingStatus: Boolean = false,

    @b_2("isCRMAvailable")
    val isCRMAvailable: Boolean = false


)
