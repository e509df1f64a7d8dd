package com.renlelio.android.plp.response

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Defaults to an empty string, but the type still admits null.
 */
data class AlternativeSuggestion (
    @field:JsonField("searchTerm") val searchTerm: String? = ""
)
