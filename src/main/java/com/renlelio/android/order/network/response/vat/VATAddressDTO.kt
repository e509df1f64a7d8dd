package com.renlelio.android.order.network.response.vat

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every name part and the address are optional; any may be null.
 */
data class VATAddressDTO(
    @JsonField("lastName") val lastName: String? = null,
    @JsonField("title") val title: String? = null,
    @JsonField("firstName") val firstName: String? = null,
    @JsonField("address") val address: AddressDTO? = null,
)
