/*
 * Gson-serialized recipient that pairs a type string with a destination address; both fields are
 * nullable.
 */
package com.renlelio.android.core.models.notify_availability

import com.google.gson.annotations.SerializedName

data class Recipient(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("toAddress")
    val toAddress: String? = null
)
