/*
 * Gson maps a VAT address; every field is nullable and defaults to null, so keys absent from the
 * JSON simply stay null.
 */
package com.renlelio.android.order.network.response.vat

import com.google.gson.annotations.SerializedName

data class AddressDTO(
    @SerializedName("city")
    val city: String? = null,

    @SerializedName("countryCode")
    val countryCode: String? = null,

    @SerializedName("county")
    val county: String? = null,

    @SerializedName("postcode")
    val postcode: String? = null,

    @SerializedName("streetDetails")
    val streetDetails: String? = null
)
