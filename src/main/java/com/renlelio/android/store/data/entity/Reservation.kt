package com.renlelio.android.store.data.entity

import com.google.gson.annotations.SerializedName as JsonField

class Reservation {
    @JsonField("reason")
    private var reason: String? = null

    /**
     * Starts as false rather than null, though the type allows null.
     */
    @JsonField("enabled")
    private var enabled: Boolean? = false

}
