package com.renlelio.android.core.models.store_reservation

import com.google.gson.annotations.SerializedName as JsonField

/**
 * The JSON key "postcode" maps to postCode; every field may stay null.
 */
class CustomerDetails(
    @JsonField("email")
    var email: String? = null,
    @JsonField("name")
    var name: String? = null,
    @JsonField("phoneNumber")
    var phoneNumber: String? = null,
    @JsonField("postcode")
    var postCode: String? = null) {
}
