package com.renlelio.android.core.network.body

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Kotlin names differ from the JSON keys; isMyJLRegistered is var, so it can change after
 * construction.
 */
data class Customer(
    @JsonField("emailAddress")
    val email: String,
    @JsonField("dateOfBirth")
    val dateOfBirth: String?,
    @JsonField("registerForMyJL")
    var isMyJLRegistered: Boolean,
)
