/*
 * Gson model for a header location as a value and type pair, both defaulting to empty strings.
 */
package com.renlelio.android.plp.response

import com.google.gson.annotations.SerializedName

data class InfoHeaderLocation (
    @field:SerializedName("value") val value: String? = "",
    @field:SerializedName("type") val type: String? = ""
)
