/*
 * Gson-mapped customer address: identifiers, title and names, three street lines, country, town,
 * postcode, two phone numbers and county, plus flags marking it as a contact, default delivery or
 * payment address.
 */
package com.renlelio.android.my_john_lewis.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor; a key missing from the
 * JSON leaves its text field empty and its flag false.
 */
data class CustomerAddressDTO(
        @SerializedName("identifier") val identifier: String = "",
        @SerializedName("domesticId") val domesticId: String = "",
        @SerializedName("title") val title: String = "",
        @SerializedName("firstName") val firstName: String = "",
        @SerializedName("lastName") val lastName: String = "",
        @SerializedName("street1") val street1: String = "",
        @SerializedName("street2") val street2: String = "",
        @SerializedName("street3") val street3: String = "",
        @SerializedName("country") val country: String = "",
        @SerializedName("townOrCity") val townOrCity: String = "",
        @SerializedName("postcode") val postcode: String = "",
        @SerializedName("mobileNumber") val mobileNumber: String = "",
        @SerializedName("alternativeNumber") val alternativeNumber: String = "",
        @SerializedName("county") val county: String = "",
        @SerializedName("isContact") val isContact: Boolean = false,
        @SerializedName("isDefaultDelivery") val isDefaultDelivery: Boolean = false,
        @SerializedName("isPayment") val isPayment: Boolean = false
)
