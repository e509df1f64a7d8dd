/*
 * Maps the customer personal-details payload for Gson: nullable id, email and dateOfBirth strings,
 * plus nested preferences, a list of addresses and two further sections.
 */
package com.renlelio.android.account.personal_details.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Property names such as addressesDto differ from JSON keys like "addresses", so the annotation
 * alone ties them. Absent nested objects become fresh default instances, and absent addresses
 * become an empty list.
 */
data class CustomerPersonalDetailsDto(
    @field:SerializedName("dateOfBirth") val dateOfBirth: String? = null,
    @field:SerializedName("customerPreferences") val customerPreferencesDto: CustomerPreferencesDto = CustomerPreferencesDto(),
    @field:SerializedName("id") val id: String? = null,
    @field:SerializedName("addresses") val addressesDto: List<AddressDto> = emptyList(),
    @field:SerializedName("partnerDiscount") val partnerDiscountDto: PartnerDiscountDto = PartnerDiscountDto(),
    @field:SerializedName("myRenleLio") val myRenleLioDto: MyRenleLioDto = MyRenleLioDto(),
    @field:SerializedName("email") val email: String? = null
)
