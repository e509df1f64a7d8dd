package com.renlelio.android.search.data.remote.dto

import com.google.gson.annotations.SerializedName as JsonField

/**
 * location has no default, so every construction must pass it, even as null.
 */
data class InfoHeaderDTO(
    @JsonField("location")
    val location: InfoHeaderLocationDTO?,
    @JsonField("image")
    val image: String? = ""
)
