package com.renlelio.android.account.personal_details.data.network.dto

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Nested objects and addresses fall back to empty values, never null, when their key is missing.
 * Only dateOfBirth, id and email can be null.
 */
data class CustomerPersonalDetailsDto(
    @field:JsonField("dateOfBirth") val dateOfBirth: String? = null,
    @field:JsonField("customerPreferences") val customerPreferencesDto: CustomerPreferencesDto = CustomerPreferencesDto(),
    @field:JsonField("id") val id: String? = null,
    @field:JsonField("addresses") val addressesDto: List<AddressDto> = emptyList(),
    @field:JsonField("partnerDiscount") val partnerDiscountDto: PartnerDiscountDto = PartnerDiscountDto(),
    @field:JsonField("myRenleLio") val myRenleLioDto: MyRenleLioDto = MyRenleLioDto(),
    @field:JsonField("email") val email: String? = null
)
