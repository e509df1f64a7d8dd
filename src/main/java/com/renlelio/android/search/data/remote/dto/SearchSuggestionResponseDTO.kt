package com.renlelio.android.search.data.remote.dto

import com.google.gson.annotations.SerializedName as JsonField
import com.renlelio.android.plp.model.NewSuggestion

/**
 * newSuggestions has no response key and stays empty unless set in code.
 */
data class SearchSuggestionResponseDTO(
    @JsonField("suggestions")
    val suggestions: SuggestionDTO?= null,
    val newSuggestions:List<NewSuggestion> = listOf()

)
