/*
 * Holds nullable partner discount eligibility and number, nested under partnerDiscount.
 */
package com.renlelio.android.account.date_of_birth.data.network.dto

import com.google.gson.annotations.SerializedName

data class PartnerDiscount(
    @SerializedName("isEligible")
    val isEligible: Boolean? = null,

    @SerializedName("number")
    val number: String? = null
)
