package com.renlelio.android.order.network.response

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Only countryCode is non-null, so callers must handle any other address part being null.
 */
data class DeliveryAddressDTO(
    @field:JsonField("streets")
    val streets: List<String>?,
    @field:JsonField("city")
    val city: String?,
    @field:JsonField("county")
    val county: String?,
    @field:JsonField("country")
    val country: String?,
    @field:JsonField("postcode")
    val postcode: DeliveryPostCodeDTO?,
    @field:JsonField("countryCode")
    val countryCode: String
)
