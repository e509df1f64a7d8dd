package com.renlelio.android.search.data.remote.dto

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both fields are non-null and have no default, unlike the other DTOs here.
 */
data class TrendingSearchDTO(
    @JsonField("displayText")
    val displayText: String,
    @JsonField("searchTerm")
    val searchTerm: String,
)
