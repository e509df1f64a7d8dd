/*
 * Holds a postal address read from JSON by Gson, with one nullable string per key. Each field
 * starts as an empty string, so a key missing from the payload leaves "" rather than null. equals
 * and hashCode use all ten fields, so two separately parsed addresses with the same text count as
 * equal.
 */
package com.renlelio.android.model.orders.online_responce

import com.google.gson.annotations.SerializedName

class Address {
    @SerializedName("officeFlatOrCareOf")
    var officeFlatOrCareOf: String? = ""

    @SerializedName("houseNameOrNumber")
    var houseNameOrNumber: String? = ""

    @SerializedName("street1")
    var street1: String? = ""

    @SerializedName("street2")
    var street2: String? = ""

    @SerializedName("street3")
    var street3: String? = ""

    @SerializedName("street4")
    var street4: String? = ""

    @SerializedName("town")
    var town: String? = ""

    @SerializedName("countyStateOrProvince")
    var countyStateOrProvince: String? = ""

    @SerializedName("postcode")
    var postcode: String? = ""

    @SerializedName("countryCode")
    var countryCode: String? = ""

    /**
     * Compares the fields one by one with Kotlin's null-safe !=, so null matches only null and an
     * empty string matches only an empty string.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Address

        if (officeFlatOrCareOf != other.officeFlatOrCareOf) return false
        if (houseNameOrNumber != other.houseNameOrNumber) return false
        if (street1 != other.street1) return false
        if (street2 != other.street2) return false
        if (street3 != other.street3) return false
        if (street4 != other.street4) return false
        if (town != other.town) return false
        if (countyStateOrProvince != other.countyStateOrProvince) return false
        if (postcode != other.postcode) return false
        if (countryCode != other.countryCode) return false

        return true
    }

    /**
     * Folds the ten field hashes in declaration order, multiplying by 31 each step. A null field
     * hashes to 0 through Kotlin's nullable hashCode, the same as "", so null and empty give equal
     * hashes while equals still tells them apart. Keep this field list in step with equals.
     */
    override fun hashCode(): Int {
        var result = officeFlatOrCareOf.hashCode()
        result = 31 * result + houseNameOrNumber.hashCode()
        result = 31 * result + street1.hashCode()
        result = 31 * result + street2.hashCode()
        result = 31 * result + street3.hashCode()
        result = 31 * result + street4.hashCode()
        result = 31 * result + town.hashCode()
        result = 31 * result + countyStateOrProvince.hashCode()
        result = 31 * result + postcode.hashCode()
        result = 31 * result + countryCode.hashCode()
        return result
    }
}
