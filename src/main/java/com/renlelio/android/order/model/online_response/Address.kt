/*
 * Holds one postal address read by Gson from an order response. It compares by value, so two
 * addresses with the same text in all ten fields are equal and hash alike.
 */
package com.renlelio.android.order.model.online_response

import com.google.gson.annotations.SerializedName

class Address {
    /**
     * Each field keeps its empty-string default when the key is absent, but a JSON null stores
     * null, so readers must handle both.
     */
    @SerializedName("officeFlatOrCareOf") var officeFlatOrCareOf: String? = ""
    @SerializedName("houseNameOrNumber") var houseNameOrNumber: String? = ""
    @SerializedName("street1") var street1: String? = ""
    @SerializedName("street2") var street2: String? = ""
    @SerializedName("street3") var street3: String? = ""
    @SerializedName("street4") var street4: String? = ""
    @SerializedName("town") var town: String? = ""
    @SerializedName("countyStateOrProvince") var countyStateOrProvince: String? = ""
    @SerializedName("postcode") var postcode: String? = ""
    @SerializedName("countryCode") var countryCode: String? = ""

    override fun equals(other: Any?): Boolean  = when {
        this === other -> true
        // The exact-class check rejects null and any subclass, which keeps equality symmetric.
        Address::class.java != other?.javaClass -> false
        // The cast succeeds because the check above has already matched the class, and the later
        // branches reuse it through the smart cast.
        officeFlatOrCareOf != (other as Address).officeFlatOrCareOf -> false
        houseNameOrNumber != other.houseNameOrNumber -> false
        street1 != other.street1 -> false
        street2 != other.street2 -> false
        street3 != other.street3 -> false
        street4 != other.street4 -> false
        town != other.town -> false
        countyStateOrProvince != other.countyStateOrProvince -> false
        postcode != other.postcode -> false
        countryCode != other.countryCode -> false
        else -> true
    }

    override fun hashCode(): Int {
        // Null fields add 0, which matches equals treating two nulls as equal. An empty string
        // also hashes to 0, so null and "" collide here while still being unequal.
        var result = officeFlatOrCareOf?.hashCode() ?: 0
        result = 31 * result + (houseNameOrNumber?.hashCode() ?: 0)
        result = 31 * result + (street1?.hashCode() ?: 0)
        result = 31 * result + (street2?.hashCode() ?: 0)
        result = 31 * result + (street3?.hashCode() ?: 0)
        result = 31 * result + (street4?.hashCode() ?: 0)
        result = 31 * result + (town?.hashCode() ?: 0)
        result = 31 * result + (countyStateOrProvince?.hashCode() ?: 0)
        result = 31 * result + (postcode?.hashCode() ?: 0)
        result = 31 * result + (countryCode?.hashCode() ?: 0)
        return result
    }
}
