package com.renlelio.android.account.date_of_birth.data.network.dto

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Nested objects default to empty instances, so an absent field gives an object with all-null
 * values. An explicit null still stays null.
 */
data class CustomerPersonalDetails(
    @JsonField("dateOfBirth")
    val dateOfBirth: String? = null,

    @JsonField("customerPreferences")
    val customerPreferences: CustomerPreferences? = CustomerPreferences(),

    @JsonField("id")
    val id: String? = null,

    @JsonField("addresses")
    val addresses: List<Any?> = emptyList(),

    @JsonField("partnerDiscount")
    val partnerDiscount: PartnerDiscount? = PartnerDiscount(),

    @JsonField("myRenleLio")
    val myRenleLio: MyRenleLio? = MyRenleLio(),

    @JsonField("email")
    val email: String? = null
)
