/*
 * Models the customer record that Gson reads from and writes to JSON. Each property is bound to
 * its JSON key by a field-level SerializedName, and it nests the partner discount, address list
 * and membership DTOs.
 */
package com.renlelio.android.my_john_lewis.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * The three nested properties have no defaults, so Kotlin callers must always supply them.
 */
data class CustomerDTO(
    @field:SerializedName("id") val id: String = "",
    @field:SerializedName("email") val email: String = "",
    @field:SerializedName("dateOfBirth") val dateOfBirth: String? = null,
    @field:SerializedName("partnerDiscount") val partnerDiscount: PartnerDiscountDTO,
    @field:SerializedName("addresses") val addresses: List<CustomerAddressDTO>,
    @field:SerializedName("myRenleLio") val myRenleLio: MyRenleLioModelDTO
)
