/*
 * Holds up to two phone numbers as strings, and either may be null or empty.
 */
package com.renlelio.android.order.model.online_response

import com.google.gson.annotations.SerializedName

class Contact {
    @SerializedName("primaryPhone") var primaryPhone: String? = ""
    @SerializedName("secondaryPhone") var secondaryPhone: String? = ""
}
