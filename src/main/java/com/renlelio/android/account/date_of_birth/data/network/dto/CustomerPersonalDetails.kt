/*
 * Carries a customer's personal details, each property read from the JSON key named in its
 * annotation. When built in Kotlin, the nested preference, discount and MyRenleLio objects default
 * to empty instances and addresses to an empty list.
 */
package com.renlelio.android.account.date_of_birth.data.network.dto

import com.google.gson.annotations.SerializedName

data class CustomerPersonalDetails(
    @SerializedName("dateOfBirth")
    val dateOfBirth: String? = null,

    @SerializedName("customerPreferences")
    val customerPreferences: CustomerPreferences? = CustomerPreferences(),

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("addresses")
    val addresses: List<Any?> = emptyList(),

    @SerializedName("partnerDiscount")
    val partnerDiscount: PartnerDiscount? = PartnerDiscount(),

    @SerializedName("myRenleLio")
    val myRenleLio: MyRenleLio? = MyRenleLio(),

    @SerializedName("email")
    val email: String? = null
)
