package com.renlelio.android.plp_new.data.network.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Alternative search suggestion
 */
data class AlternativeSuggestionDto(
    @field:b_2("searchTerm")
    private val searchTerm: String? = ""
) {
    /**
     * May be null, or an empty string when built without a value.
     */
    fun getSearchTerm(): String? = searchTerm
}
