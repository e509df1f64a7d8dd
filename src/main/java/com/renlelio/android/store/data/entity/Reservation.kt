/*
 * Gson target holding a reservation's private reason text and enabled flag.
 */
package com.renlelio.android.store.data.entity

import com.google.gson.annotations.SerializedName

class Reservation {
    @SerializedName("reason")
    private var reason: String? = null

    @SerializedName("enabled")
    private var enabled: Boolean? = false

}
