package app.search.model

import com.renlelio.android.plp.model.NewSuggestion

/** The suggestion groups of a suggestions response. */
data class SearchSuggestions(
    val brands: List<NewSuggestion>?,
    val categories: List<NewSuggestion>?,
    val contents: List<NewSuggestion>?,
    val popularSearches: List<NewSuggestion>?,
    val popularSearchesWithDepartments: List<NewSuggestion>?,
)
