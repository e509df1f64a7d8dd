package com.renlelio.android.category.data.network.dto

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both fields default to empty strings and are non-null.
 */
data class DestinationDTO(
    @JsonField("value")
    val value: String = "",
    @JsonField("contentType")
    val contentType: String = ""
)
