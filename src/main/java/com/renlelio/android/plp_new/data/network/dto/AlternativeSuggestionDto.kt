/*
 * Holds one search term that Gson reads from the searchTerm key; the getter can return null.
 */
package com.renlelio.android.plp_new.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Alternative search suggestion
 */
data class AlternativeSuggestionDto(
    @field:SerializedName("searchTerm")
    private val searchTerm: String? = ""
) {
    fun getSearchTerm(): String? = searchTerm
}
