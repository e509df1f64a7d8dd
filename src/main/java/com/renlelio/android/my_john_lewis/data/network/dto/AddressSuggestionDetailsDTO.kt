/*
 * Gson-mapped details of one address: an id, a domestic reference number, company, three lines,
 * town, region, postal code, country, building name and street.
 */
package com.renlelio.android.my_john_lewis.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor, and keys missing from
 * the JSON keep their empty-string defaults.
 */
data class AddressSuggestionDetailsDTO(
    @SerializedName("id") val id: String = "",
    @SerializedName("uniqueDomesticAddressReferenceNumber") val uniqueDomesticAddressReferenceNumber: String = "",
    @SerializedName("company") val company: String? = "",
    @SerializedName("line1") val line1: String? = "",
    @SerializedName("line2") val line2: String? = "",
    @SerializedName("line3") val line3: String? = "",
    @SerializedName("town") val town: String? = "",
    @SerializedName("region") val region: String? = "",
    @SerializedName("postalCode") val postalCode: String? = "",
    @SerializedName("country") val country: String? = "",
    @SerializedName("buildingName") val buildingName: String? = "",
    @SerializedName("street") val street: String? = ""
)
