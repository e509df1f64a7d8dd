package com.renlelio.android.search.data.remote.dto

import json.JsonField

/**
 * searchTerm is nullable despite its empty default, so callers must handle null.
 */
data class AlternativeSuggestionDTO(
    @JsonField("searchTerm")
    val searchTerm: String? = "",
)
