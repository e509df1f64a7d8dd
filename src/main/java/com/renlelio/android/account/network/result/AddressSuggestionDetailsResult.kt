/*
 * Holds the full details of one address suggestion read from JSON, with each property bound to the
 * JSON key named in its SerializedName annotation.
 */
package com.renlelio.android.account.network.result

import com.google.gson.annotations.SerializedName

/**
 * Only id is non-null; the other fields accept null, as from an explicit JSON null, and default to
 * empty strings.
 */
data class AddressSuggestionDetailsResult(
    @SerializedName("id") val id: String = "",
    @SerializedName("uniqueDomesticAddressReferenceNumber") val uniqueDomesticAddressReferenceNumber: String? = "",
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
