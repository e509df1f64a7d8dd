package com.renlelio.android.account.personal_details.data.network.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are nullable. The repository reads null eligibility as false and a null number as an
 * empty barcode.
 */
data class PartnerDiscountDto(

    @b_2("isEligible")
    val isEligible: Boolean? = null,

    @b_2("number")
    val number: String? = null
)
