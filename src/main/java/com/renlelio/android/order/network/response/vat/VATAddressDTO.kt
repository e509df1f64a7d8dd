/*
 * Carries a named person and their nested AddressDTO, decoded by Gson from the keys given in each
 * annotation.
 */
package com.renlelio.android.order.network.response.vat

import com.google.gson.annotations.SerializedName

data class VATAddressDTO(
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("address") val address: AddressDTO? = null,
)
