/*
 * Gson-mapped reservation flag with an optional reason; assigning null to enabled through its
 * setter throws.
 */
package com.renlelio.android.store.entity

import com.google.gson.annotations.SerializedName

class Reservation {
    @SerializedName("enabled")
    var enabled: Boolean? = false
        set(value) {
            field = value!!
        }

    @SerializedName("reason")
    var reason: String? = null
}
