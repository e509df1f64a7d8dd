package com.renlelio.android.core.appconfig.data.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both fields default to empty strings, so Finance() needs no arguments.
 */
data class Finance(
    @JsonField("name") val name: String = "",
    @JsonField("website") val website: String = ""
)
