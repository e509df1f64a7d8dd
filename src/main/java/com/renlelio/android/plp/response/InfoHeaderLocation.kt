package com.renlelio.android.plp.response

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both fields default to empty strings yet accept null.
 */
data class InfoHeaderLocation (
    @field:JsonField("value") val value: String? = "",
    @field:JsonField("type") val type: String? = ""
)
