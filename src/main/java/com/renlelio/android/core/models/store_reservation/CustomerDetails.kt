/*
 * Holds a customer's contact details for Gson, all of them nullable. The JSON key "postcode" maps
 * to postCode.
 */
package com.renlelio.android.core.models.store_reservation

import com.google.gson.annotations.SerializedName

class CustomerDetails(
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("phoneNumber")
    var phoneNumber: String? = null,
    @SerializedName("postcode")
    var postCode: String? = null) {
}
