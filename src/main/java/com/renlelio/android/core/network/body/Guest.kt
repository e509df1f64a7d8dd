package com.renlelio.android.core.network.body

import com.google.gson.annotations.SerializedName

/**
 * The guest shopper a basket is handed over for, known by email only.
 */
data class Guest(
    @field:SerializedName("email") val email: String
)
