package com.renlelio.android.core.appconfig.data.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every field has a default, so keys missing from the config become empty strings, lists or maps
 * rather than null.
 */
data class ChanelSettings(
    @JsonField("categoryId")
    val categoryId: String = "",

    @JsonField("contentCategoryId")
    val contentCategoryId: String = "",

    @JsonField("searchTerms")
    val terms: List<String> = listOf(),

    @JsonField("AEMImagePattern")
    val aemImagePattern: Map<String, String> = mapOf(),

    @JsonField("sunglassesCategoryId")
    val sunglassesCategoryId: String = "",

    @JsonField("n1DeChanelCategoryId")
    val n1DeChanelCategoryId: String = ""
)
