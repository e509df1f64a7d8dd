/*
 * Holds one address record that Gson reads from or writes to JSON. Each property is bound to the
 * JSON key named in its @field:SerializedName, which sits on the backing field. Every constructor
 * parameter has a default, so Kotlin generates a no-argument constructor that Gson can use, and
 * any key absent from the JSON keeps its default.
 */
package com.renlelio.android.account.personal_details.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * A missing text key reads as an empty string and a missing flag as false, except country, so an
 * address with no country key yields country "UK".
 */
data class AddressDto(
    @field:SerializedName("identifier") val identifier: String = "",
    @field:SerializedName("domesticId") val domesticId: String = "",
    @field:SerializedName("title") val title: String = "",
    @field:SerializedName("firstName") val firstName: String = "",
    @field:SerializedName("lastName") val lastName: String = "",
    @field:SerializedName("street1") val street1: String = "",
    @field:SerializedName("street2") val street2: String = "",
    @field:SerializedName("street3") val street3: String = "",
    @field:SerializedName("country") val country: String = "UK",
    @field:SerializedName("townOrCity") val townOrCity: String = "",
    @field:SerializedName("postcode") val postcode: String = "",
    @field:SerializedName("mobileNumber") val mobileNumber: String = "",
    @field:SerializedName("alternativeNumber") val alternativeNumber: String = "",
    @field:SerializedName("county") val county: String = "",
    @field:SerializedName("isContact") val isContact: Boolean = false,
    @field:SerializedName("isDefaultDelivery") val isDefaultDelivery: Boolean = false,
    @field:SerializedName("isPayment") val isPayment: Boolean = false,
    @field:SerializedName("selected") val selected: Boolean = false,
    @field:SerializedName("addressLookup") val addressLookup: String = ""
)
