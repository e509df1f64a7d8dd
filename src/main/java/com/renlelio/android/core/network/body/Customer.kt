/*
 * Customer payload that serializes email as emailAddress and the mutable isMyJLRegistered as
 * registerForMyJL; dateOfBirth is nullable.
 */
package com.renlelio.android.core.network.body

import com.google.gson.annotations.SerializedName

data class Customer(
    @SerializedName("emailAddress")
    val email: String,
    @SerializedName("dateOfBirth")
    val dateOfBirth: String?,
    @SerializedName("registerForMyJL")
    var isMyJLRegistered: Boolean,
)
