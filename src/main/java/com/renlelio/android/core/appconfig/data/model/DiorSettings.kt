package com.renlelio.android.core.appconfig.data.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Missing keys fall back to empty strings and an empty search term list.
 */
data class DiorSettings(
    @JsonField("categoryId")
    val categoryId: String = "",

    @JsonField("redirectPath")
    val redirectPath: String = "",

    @JsonField("searchTerms")
    val searchTerms: List<String> = listOf()
)
