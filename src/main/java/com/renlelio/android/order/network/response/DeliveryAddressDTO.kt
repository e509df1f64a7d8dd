/*
 * Gson model of a delivery address, with optional street lines, city, county, country and
 * postcode; only the country code is declared non-null.
 */
package com.renlelio.android.order.network.response

import com.google.gson.annotations.SerializedName

data class DeliveryAddressDTO(
    @field:SerializedName("streets")
    val streets: List<String>?,
    @field:SerializedName("city")
    val city: String?,
    @field:SerializedName("county")
    val county: String?,
    @field:SerializedName("country")
    val country: String?,
    @field:SerializedName("postcode")
    val postcode: DeliveryPostCodeDTO?,
    @field:SerializedName("countryCode")
    val countryCode: String
)
