package com.renlelio.android.search.data.remote.dto

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both fields are nullable despite empty defaults, so null still needs handling.
 */
data class InfoHeaderLocationDTO(
    @JsonField("value")
    val value: String? = "",
    @JsonField("type")
    val type: String? = ""
)
