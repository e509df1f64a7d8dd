/*
 * Holds an address as a request body that Gson can serialize, with each field mapped to its JSON
 * key by a field-level SerializedName annotation. A separate org.json path, getJson, builds a
 * small object that carries only the contact and default-delivery flags, keyed by the companion
 * constants.
 */
package com.renlelio.android.core.network.body

import com.google.gson.annotations.SerializedName
import org.json.JSONException
import org.json.JSONObject

data class AddressRequestBody(
    @field:SerializedName("domesticId") var domesticId: String,
    @field:SerializedName("title") var title: String,
    @field:SerializedName("firstName") var firstName: String,
    @field:SerializedName("lastName") var lastName: String,
    @field:SerializedName("street1") var street1: String,
    @field:SerializedName("street2") var street2: String,
    @field:SerializedName("street3") var street3: String,
    @field:SerializedName("country") var country: String,
    @field:SerializedName("townOrCity")  var townOrCity: String,
    @field:SerializedName("postcode") var postcode: String,
    @field:SerializedName("mobileNumber") var mobileNumber: String,
    @field:SerializedName("alternativeNumber") var alternativeNumber: String,
    @field:SerializedName("county") var county: String,
    @field:SerializedName("isContact") val isContact: Boolean,
    @field:SerializedName("isDefaultDelivery") val isDefaultDelivery: Boolean,
    @field:SerializedName("isPayment") val isPayment: Boolean
) {
    /**
     * These constants equal the SerializedName keys of isContact and isDefaultDelivery, so both
     * serialization paths emit the same names.
     */
    companion object {
        const val IS_CONTACT_ADDRESS = "isContact"
        const val IS_DELIVERY_ADDRESS = "isDefaultDelivery"
    }

    /**
     * The address text fields and isPayment are left out, so the result looks like
     * {"isContact":true,"isDefaultDelivery":false}.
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
