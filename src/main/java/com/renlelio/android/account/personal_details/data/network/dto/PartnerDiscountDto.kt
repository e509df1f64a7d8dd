/*
 * Gson model of the partner discount block; both fields are nullable and stay null when absent.
 */
package com.renlelio.android.account.personal_details.data.network.dto

import com.google.gson.annotations.SerializedName

data class PartnerDiscountDto(

    @SerializedName("isEligible")
    val isEligible: Boolean? = null,

    @SerializedName("number")
    val number: String? = null
)
