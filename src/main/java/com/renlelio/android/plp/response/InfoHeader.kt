/*
 * Gson model for a page header with an optional location, image and accessibility label. The
 * strings default to empty.
 */
package com.renlelio.android.plp.response

import com.google.gson.annotations.SerializedName

data class InfoHeader (
    @field:SerializedName("location") val location: InfoHeaderLocation?,
    @field:SerializedName("image") val image: String? = "",
    @field:SerializedName("accessibilityLabel") val accessibilityLabel: String? = ""
)
