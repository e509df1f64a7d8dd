/*
 * Holds a primary and a secondary phone number as plain strings, both starting empty.
 */
package com.renlelio.android.model.orders.online_responce

import com.google.gson.annotations.SerializedName

class Contact {
    @SerializedName("primaryPhone")
    var primaryPhone: String? = ""

    @SerializedName("secondaryPhone")
    var secondaryPhone: String? = ""
}
