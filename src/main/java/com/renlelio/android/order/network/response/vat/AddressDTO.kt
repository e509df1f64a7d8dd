package com.renlelio.android.order.network.response.vat

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every field is nullable with a null default, so callers must null-check each.
 */
data class AddressDTO(
    @JsonField("city")
    val city: String? = null,

    @JsonField("countryCode")
    val countryCode: String? = null,

    @JsonField("county")
    val county: String? = null,

    @JsonField("postcode")
    val postcode: String? = null,

    @JsonField("streetDetails")
    val streetDetails: String? = null
)
