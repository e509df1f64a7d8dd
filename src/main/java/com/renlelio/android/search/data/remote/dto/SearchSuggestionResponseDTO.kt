/*
 * Carries the suggestion data returned for a search query.
 */
package com.renlelio.android.search.data.remote.dto

import com.google.gson.annotations.SerializedName
import com.renlelio.android.plp.model.NewSuggestion

/**
 * newSuggestions has no serialized name, so Gson matches it by field name; it defaults to an empty
 * list.
 */
data class SearchSuggestionResponseDTO(
    @SerializedName("suggestions")
    val suggestions: SuggestionDTO?= null,
    val newSuggestions:List<NewSuggestion> = listOf()

)
