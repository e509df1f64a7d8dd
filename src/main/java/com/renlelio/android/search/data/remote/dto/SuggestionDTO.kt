/*
 * Gson reads each suggestion group of a response into its own nullable list of NewSuggestion. The
 * JSON key is given per field, and a group missing from the payload arrives as null rather than as
 * an empty list.
 */
package com.renlelio.android.search.data.remote.dto

import com.google.gson.annotations.SerializedName
import com.renlelio.android.plp.model.NewSuggestion

data class SuggestionDTO(
    @SerializedName("brands")
    val brands: List<NewSuggestion>?,

    @SerializedName("categories")
    val categories: List<NewSuggestion>?,

    @SerializedName("contents")
    val contents: List<NewSuggestion>?,

    @SerializedName("popularSearches")
    val popularSearches: List<NewSuggestion>?,

    @SerializedName("popularSearchesWithDepartments")
    val popularSearchesWithDepartments: List<NewSuggestion>?,
)
