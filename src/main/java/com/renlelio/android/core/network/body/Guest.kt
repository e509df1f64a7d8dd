package com.renlelio.android.core.network.body

import com.google.gson.annotations.SerializedName as b_2

/**
 * The guest shopper a basket is handed over for, known by email only.
 */
data class Guest(
    @field:b_2("email") val email: String
)
