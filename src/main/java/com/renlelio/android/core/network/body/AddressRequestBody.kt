package com.renlelio.android.core.network.body

import com.google.gson.annotations.SerializedName as b_2
import org.json.JSONException
import org.json.JSONObject

data class AddressRequestBody(
    @field:b_2("domesticId") var domesticId: String,
    @field:b_2("title") var title: String,
    @field:b_2("firstName") var firstName: String,
    @field:b_2("lastName") var lastName: String,
    @field:b_2("street1") var street1: String,
    @field:b_2("street2") var street2: String,
    @field:b_2("street3") var street3: String,
    @field:b_2("country") var country: String,
    @field:b_2("townOrCity")  var townOrCity: String,
    @field:b_2("postcode") var postcode: String,
    @field:b_2("mobileNumber") var mobileNumber: String,
    @field:b_2("alternativeNumber") var alternativeNumber: String,
    @field:b_2("county") var county: String,
    @field:b_2("isContact") val isContact: Boolean,
    @field:b_2("isDefaultDelivery") val isDefaultDelivery: Boolean,
    @field:b_2("isPayment") val isPayment: Boolean
) {
    /**
     * These keys equal the strings given for isContact and isDefaultDelivery, so getJson uses the
     * same field keys.
     */
    companion object {
        const val IS_CONTACT_ADDRESS = "isContact"
        const val IS_DELIVERY_ADDRESS = "isDefaultDelivery"
    }

    /**
     * Builds JSON with only the two flags; the address fields and isPayment are left out.
     */
    fun getJson(): JSONObject {
        val json = JSONObject()
        try {
            json.put(IS_CONTACT_ADDRESS, this.isContact)
            json.put(IS_DELIVERY_ADDRESS, this.isDefaultDelivery)
        } catch (e: JSONException) {
            // Ignored: the partially filled object is returned as is
        }
        return json
    }
}
