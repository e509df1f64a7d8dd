package com.renlelio.android.core.models.notify_availability

import com.google.gson.annotations.SerializedName as JsonField

/**
 * loggedIn has no default, so every construction must supply it, while customerId may stay null.
 */
data class Requester(
    @JsonField("customerId")
    val customerId: String? = null,
    @JsonField("loggedIn")
    val loggedIn: Boolean
)
