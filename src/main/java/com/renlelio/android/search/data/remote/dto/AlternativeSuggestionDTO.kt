/*
 * Gson-mapped holder for one alternative search term in a remote response.
 */
package com.renlelio.android.search.data.remote.dto

import com.google.gson.annotations.SerializedName

data class AlternativeSuggestionDTO(
    @SerializedName("searchTerm")
    val searchTerm: String? = "",
)
