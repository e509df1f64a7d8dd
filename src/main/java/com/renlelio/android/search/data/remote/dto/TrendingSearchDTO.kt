/*
 * Gson-mapped trending entry pairing a display text with its search term.
 */
package com.renlelio.android.search.data.remote.dto

import com.google.gson.annotations.SerializedName

data class TrendingSearchDTO(
    @SerializedName("displayText")
    val displayText: String,
    @SerializedName("searchTerm")
    val searchTerm: String,
)
