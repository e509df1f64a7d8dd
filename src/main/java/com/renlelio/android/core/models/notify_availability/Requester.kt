/*
 * Gson-serialized requester with an optional customer id and a required logged-in flag.
 */
package com.renlelio.android.core.models.notify_availability

import com.google.gson.annotations.SerializedName

data class Requester(
    @SerializedName("customerId")
    val customerId: String? = null,
    @SerializedName("loggedIn")
    val loggedIn: Boolean
)
