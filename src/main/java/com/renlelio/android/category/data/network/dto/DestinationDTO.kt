/*
 * Gson model that pairs a destination value with its content-type string.
 */
package com.renlelio.android.category.data.network.dto

import com.google.gson.annotations.SerializedName

data class DestinationDTO(
    @SerializedName("value")
    val value: String = "",
    @SerializedName("contentType")
    val contentType: String = ""
)
