package com.renlelio.android.plp.response

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Location has no default and must always be passed; the other fields default to empty.
 */
data class InfoHeader (
    @field:JsonField("location") val location: InfoHeaderLocation?,
    @field:JsonField("image") val image: String? = "",
    @field:JsonField("accessibilityLabel") val accessibilityLabel: String? = ""
)
