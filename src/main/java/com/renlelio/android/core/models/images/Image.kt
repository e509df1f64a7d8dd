package com.renlelio.android.core.models.images

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both fields are non-null; each defaults to an empty string when no value is supplied.
 */
data class Image(
    @JsonField("default") val default: String = "",
    @JsonField("tablet") val tablet: String = ""
)
