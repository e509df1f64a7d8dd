/*
 * Gson model of the member block inside the personal details response. Every constructor parameter
 * has a default, so Kotlin generates a no-arg constructor and keys missing from the JSON stay ""
 * or false.
 */
package com.renlelio.android.account.personal_details.data.network.dto

import com.google.gson.annotations.SerializedName

data class MyRenleLioDto(

    @SerializedName("myJLMembershipNumber")
    val myJLMembershipNumber: String = "",

    @SerializedName("voucherType")
    val voucherType: String = "",

    @SerializedName("myJLBarcode")
    val myJLBarcode: String = "",

    @SerializedName("canChangeVoucherPreference")
    val canChangeVoucherPreference: Boolean = false,

    @SerializedName("accountType")
    val accountType: String = "",

    @SerializedName("isPendingStatus")
    val isPendingStatus: Boolean = false,

    @SerializedName("isCRMAvailable")
    val isCRMAvailable: Boolean = false


)
