/*
 * Gson-mapped app configuration block of category ids, search terms and an image pattern map, each
 * defaulting to empty.
 */
package com.renlelio.android.core.appconfig.data.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key searchTerms lands in the property named terms.
 */
data class ChanelSettings(
    @SerializedName("categoryId")
    val categoryId: String = "",

    @SerializedName("contentCategoryId")
    val contentCategoryId: String = "",

    @SerializedName("searchTerms")
    val terms: List<String> = listOf(),

    @SerializedName("AEMImagePattern")
    val aemImagePattern: Map<String, String> = mapOf(),

    @SerializedName("sunglassesCategoryId")
    val sunglassesCategoryId: String = "",

    @SerializedName("n1DeChanelCategoryId")
    val n1DeChanelCategoryId: String = ""
)
