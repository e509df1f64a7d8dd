package com.renlelio.android.store.entity

import com.google.gson.annotations.SerializedName as b_2

class Reservation {
    @b_2("enabled")
    var enabled: Boolean? = false
        set(value) {
            // Assigning null throws a NullPointerException even though the type is nullable.
            field = value!!
        }

    @b_2("reason")
    var reason: String? = null
}
