package com.renlelio.android.account.personal_details.data.network.dto

import com.google.gson.annotations.SerializedName as JsonField

data class AddressDto(
    @field:JsonField("identifier") val identifier: String = "",
    @field:JsonField("domesticId") val domesticId: String = "",
    @field:JsonField("title") val title: String = "",
    @field:JsonField("firstName") val firstName: String = "",
    @field:JsonField("lastName") val lastName: String = "",
    @field:JsonField("street1") val street1: String = "",
    @field:JsonField("street2") val street2: String = "",
    @field:JsonField("street3") val street3: String = "",
    @field:JsonField("country") val country: String = "UK",
    @field:JsonField("townOrCity") val townOrCity: String = "",
    @field:JsonField("postcode") val postcode: String = "",
    @field:JsonField("mobileNumber") val mobileNumber: String = "",
    @field:JsonField("alternativeNumber") val alternativeNumber: String = "",
    @field:JsonField("county") val county: String = "",
    @field:JsonField("isContact") val isContact: Boolean = false,
    @field:JsonField("isDefaultDelivery") val isDefaultDelivery: Boolean = false,
    @field:JsonField("isPayment") val isPayment: Boolean = false,
    @field:JsonField("selected") val selected: Boolean = false,
    @field:JsonField("addressLookup") val addressLookup: String = ""
)
