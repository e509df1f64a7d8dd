/*
 * Gson model for a single alternative search term, defaulting to an empty string.
 */
package com.renlelio.android.plp.response

import com.google.gson.annotations.SerializedName

data class AlternativeSuggestion (
    @field:SerializedName("searchTerm") val searchTerm: String? = ""
)
