package com.renlelio.android.account.date_of_birth.data.network.dto

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both fields stay null when absent, and a null eligibility is not false.
 */
data class PartnerDiscount(
    @JsonField("isEligible")
    val isEligible: Boolean? = null,

    @JsonField("number")
    val number: String? = null
)
