package com.renlelio.android.search.data.remote.dto

import com.google.gson.annotations.SerializedName as JsonField

/**
 * searchTerm is nullable despite its empty default, so callers must handle null.
 */
data class AlternativeSuggestionDTO(
    @JsonField("searchTerm")
    val searchTerm: String? = "",
)
