package com.renlelio.android.my_john_lewis.data.network.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * The nested discount, addresses and membership values have no defaults. id and email default to
 * empty strings.
 */
data class CustomerDTO(
    @field:b_2("id") val id: String = "",
    @field:b_2("email") val email: String = "",
    @field:b_2("dateOfBirth") val dateOfBirth: String? = null,
    @field:b_2("partnerDiscount") val partnerDiscount: PartnerDiscountDTO,
    @field:b_2("addresses") val addresses: List<CustomerAddressDTO>,
    @field:b_2("myRenleLio") val myRenleLio: MyRenleLioModelDTO
)
