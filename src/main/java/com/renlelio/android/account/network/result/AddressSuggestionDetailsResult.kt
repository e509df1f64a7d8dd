package com.renlelio.android.account.network.result

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every field defaults to an empty string, and all but id are nullable, so callers must handle
 * both null and empty.
 */
data class AddressSuggestionDetailsResult(
    @JsonField("id") val id: String = "",
    @JsonField("uniqueDomesticAddressReferenceNumber") val uniqueDomesticAddressReferenceNumber: String? = "",
    @JsonField("company") val company: String? = "",
    @JsonField("line1") val line1: String? = "",
    @JsonField("line2") val line2: String? = "",
    @JsonField("line3") val line3: String? = "",
    @JsonField("town") val town: String? = "",
    @JsonField("region") val region: String? = "",
    @JsonField("postalCode") val postalCode: String? = "",
    @JsonField("country") val country: String? = "",
    @JsonField("buildingName") val buildingName: String? = "",
    @JsonField("street") val street: String? = ""
)
