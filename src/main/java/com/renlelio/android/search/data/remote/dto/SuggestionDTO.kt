package com.renlelio.android.search.data.remote.dto

import com.google.gson.annotations.SerializedName as JsonField
import com.renlelio.android.plp.model.NewSuggestion

/**
 * Every suggestion group is nullable, so callers must handle a group that is null, not just one
 * that is empty.
 */
data class SuggestionDTO(
    @JsonField("brands")
    val brands: List<NewSuggestion>?,

    @JsonField("categories")
    val categories: List<NewSuggestion>?,

    @JsonField("contents")
    val contents: List<NewSuggestion>?,

    @JsonField("popularSearches")
    val popularSearches: List<NewSuggestion>?,

    @JsonField("popularSearchesWithDepartments")
    val popularSearchesWithDepartments: List<NewSuggestion>?,
)
